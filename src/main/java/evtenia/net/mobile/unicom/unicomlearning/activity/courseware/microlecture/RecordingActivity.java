/*
 * Declares RecordingActivity as an empty class with no fields or methods.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.courseware.microlecture;

public class RecordingActivity {}
