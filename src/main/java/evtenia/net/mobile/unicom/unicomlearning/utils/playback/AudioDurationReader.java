package evtenia.net.mobile.unicom.unicomlearning.utils.playback;

import android.media.MediaMetadataRetriever;
import android.text.TextUtils;

import java.io.IOException;
import java.util.HashMap;

/**
 * Reads an audio's length, and joins artist and album into one subtitle line.
 */
public class AudioDurationReader {

    /**
     * Length in milliseconds of the audio at a file path or URL; 0 when it cannot be read.
     */
    public static int getDuration(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            if (path.startsWith("http")) {
                retriever.setDataSource(path, new HashMap<String, String>());
            } else {
                retriever.setDataSource(path);
            }
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return duration == null ? 0 : Integer.parseInt(duration);
        } catch (RuntimeException e) {
            return 0;
        } finally {
            try {
                retriever.release();
            } catch (IOException e) {
                // nothing more to free
            }
        }
    }

    /**
     * "artist - album", or whichever of the two is present.
     */
    public static String getArtistAndAlbum(String artist, String album) {
        if (TextUtils.isEmpty(artist)) {
            return TextUtils.isEmpty(album) ? "" : album;
        }
        return TextUtils.isEmpty(album) ? artist : artist + " - " + album;
    }
}
