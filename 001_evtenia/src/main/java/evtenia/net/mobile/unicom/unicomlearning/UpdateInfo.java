package evtenia.net.mobile.unicom.unicomlearning;

import java.util.List;

/**
 * Read-only holder. No setters or constructor set the fields, so they stay false, false and null
 * unless filled from outside.
 */
public class UpdateInfo {
    private boolean forceUpdate;
    private boolean updateAvailable;
    private List<UpdateFile> files;

    public boolean isForceUpdate() {
        return forceUpdate;
    }

    public boolean isUpdateAvailable() {
        return updateAvailable;
    }

    public List<UpdateFile> getFiles() {
        return files;
    }

    public static class UpdateFile {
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
