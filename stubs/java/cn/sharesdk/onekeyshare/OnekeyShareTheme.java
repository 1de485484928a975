// Stands in for ShareSDK's (cn.sharesdk, share service) share dialog themes: a plain stand-in; not served by any registry.
package cn.sharesdk.onekeyshare;

public enum OnekeyShareTheme {
    CLASSIC,
    SKYBLUE
}
