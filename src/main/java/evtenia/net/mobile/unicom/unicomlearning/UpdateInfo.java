/*
 * Carries two kinds of server data in one object: update status with a list of downloadable files,
 * and a paged list of entries with flags marking the first and last page. Both lists hold
 * UpdateFile, which extends Item, so every entry has a name, time and detail as well as a file
 * name, download URL and size. Fields nobody set keep Java defaults: false, zero or null.
 */
package evtenia.net.mobile.unicom.unicomlearning;

import java.util.List;

/**
 * Holds update flags and files; the reward page (ApiRequests.loadReward, 183) is read into it too,
 * with its first/last flags and items.
 */
public class UpdateInfo {
    private boolean forceUpdate;
    private boolean updateAvailable;
    private List<UpdateFile> files;
    private boolean firstPage;
    private boolean lastPage;
    /**
     * Typed as UpdateFile rather than Item, so a page entry can also expose the file fields; it
     * stays null until something assigns it.
     */
    private List<UpdateFile> items;

    public boolean isForceUpdate() {
        return forceUpdate;
    }

    public boolean isUpdateAvailable() {
        return updateAvailable;
    }

    public List<UpdateFile> getFiles() {
        return files;
    }

    public boolean isFirstPage() {
        return firstPage;
    }

    public void setFirstPage(boolean firstPage) {
        this.firstPage = firstPage;
    }

    public boolean isLastPage() {
        return lastPage;
    }

    public void setLastPage(boolean lastPage) {
        this.lastPage = lastPage;
    }

    public List<UpdateFile> getItems() {
        return items;
    }

    public void setItems(List<UpdateFile> items) {
        this.items = items;
    }

    /**
     * One row of a reward page (ApiRequests.loadReward, 183): name, time and detail.
     */
    public static class Item {
        private String name;
        private long time;
        private String detail;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public long getTime() {
            return time;
        }

        public void setTime(long time) {
            this.time = time;
        }

        public String getDetail() {
            return detail;
        }

        public void setDetail(String detail) {
            this.detail = detail;
        }
    }

    /**
     * Inherits name, time and detail with their setters, and adds file name, download URL and
     * size, which have getters only.
     */
    public static class UpdateFile extends Item {
        private String fileName;
        private String downloadUrl;
        private long fileSize;

        public String getFileName() {
            return fileName;
        }

        public String getDownloadUrl() {
            return downloadUrl;
        }

        public long getFileSize() {
            return fileSize;
        }
    }
}
