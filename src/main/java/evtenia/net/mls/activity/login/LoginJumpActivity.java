/*
 * Login activity that adds nothing to LoginActivity, reachable under its own class name.
 */
package evtenia.net.mls.activity.login;

public class LoginJumpActivity extends LoginActivity {

}
