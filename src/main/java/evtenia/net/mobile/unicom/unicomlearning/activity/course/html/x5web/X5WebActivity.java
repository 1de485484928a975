/*
 * Declares an empty class with no fields or methods.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.course.html.x5web;

public class X5WebActivity {
}
