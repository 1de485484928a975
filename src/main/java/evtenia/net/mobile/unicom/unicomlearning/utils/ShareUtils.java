/*
 * Opens the ShareSDK one-key share dialog, either for a piece of content or for the app itself.
 * share first writes a fallback image from a drawable resource into the cache folder through
 * saveBitmapToFile, which stores the file's path in the static imagePath. It then fills in the
 * title, link, text and image, preferring a downloaded copy of the content image. shareApp uses a
 * fixed icon file from saveAppIcon instead, and both methods register the same callback, which
 * logs cancel and success and turns errors into toasts.
 */
package evtenia.net.mobile.unicom.unicomlearning.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.OnekeyShareTheme;

import com.mob.tools.utils.ResHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.utils.image.ImageLoader;

public class ShareUtils {

    /**
     * Path of the fallback image set by the most recent saveBitmapToFile call. It is null after a
     * failed write, so the dialog then gets no image from it.
     */
    private static String imagePath;

    public static void share(Context context, String title, String text, String imgePath,
                                    String url, String imageName,int defaultImage){
        // This must come first, because the image choice below reads imagePath, which this call
        // sets.
        saveBitmapToFile(context,imageName,defaultImage);
        ShareSDK.initSDK(context);
        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();
        // 标题
        oks.setTitle(title);
        //标题的超链接
        oks.setTitleUrl(url);
        // Non-blank text is stripped of HTML before sharing, and blank text is replaced by a fixed
        // placeholder.
        if (CommonUtils.isNotBlank(text)) {
            // 分享文本，去掉HTML标签
            oks.setText(CommonUtils.stripHtml(text));
        } else {
            oks.setText("分享内容");
        }

        //设置内容图片，获取不到时使用默认图片
        if (imgePath == null) {
            // A null imgePath uses the resource image, and so does a download below that returns
            // null.
            oks.setImagePath(imagePath);
        } else {
            String downloadedPath = ImageLoader.downloadImage(context, imgePath);
            if (downloadedPath == null) {
                oks.setImagePath(imagePath);
            } else {
                oks.setImagePath(downloadedPath);
            }
        }

        oks.setUrl(url);
        oks.setComment("我是测试评论文本");
        // 网站名称
        oks.setSite(context.getString(R.string.app_name));
        // 网站地址
        oks.setSiteUrl(url);
        oks.setTheme(OnekeyShareTheme.CLASSIC);
        oks.setDialogMode();
        oks.setSilent(false);
        oks.setCallback(new PlatformActionListener() {
            @Override
            public void onCancel(Platform platform, int action) {
                LogUtils.log("取消分享");
                System.out.println("onCancel");

            }

            @Override
            public void onComplete(Platform platform, int action,
                                   HashMap<String, Object> result) {
                LogUtils.log("分享成功");
                System.out.println("onComplete");

            }

            @Override
            public void onError(Platform platform, int action, Throwable throwable) {
                System.out.println("onError：：");
                String error = throwable.toString();
                // An error that mentions the WeChat-client-missing exception gets its own toast;
                // every other error shows the generic failure message.
                if (null != error &&  error.contains("WechatClientNotExistException")) {
                    ToastUtils.showToast("未安装微信客户端");
                }else{
                    ToastUtils.showToast("分享失败");
                }
            }
        });
        oks.show(context);


    }

    /**
     * Writes the resource as a quality-100 JPEG to the cache folder path plus bitmapName, joined
     * with no separator. An existing file is reused as is, so a different defaultImage under the
     * same name is not written. On any Throwable the stream is closed, the file is deleted only if
     * this call created it, and imagePath becomes null.
     */
    private static void saveBitmapToFile(Context context,String bitmapName,int defaultImage) {
        FileOutputStream outStream = null;
        File createdFile = null;
        try {
            String folderPath = ResHelper.getCachePath(context, null);

            imagePath = folderPath + bitmapName;
            File bitmapFile = new File(imagePath);
            if (!bitmapFile.exists()) {
                if (bitmapFile.createNewFile()) {
                    createdFile = bitmapFile;
                }
                Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), defaultImage);
                outStream = new FileOutputStream(bitmapFile);
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outStream);
                outStream.flush();
                outStream.close();
            }
        } catch (Throwable e) {
            e.printStackTrace();
            if (outStream != null) {
                try {
                    outStream.close();
                } catch (Throwable ignored) {
                }
            }
            if (createdFile != null) {
                createdFile.delete();
            }
            imagePath = null;
        }

    }


    /**
     * Unlike share, this sets no title or link: the text is fixed and the image is the icon file
     * from saveAppIcon.
     */
    public static void shareApp(Context context){
        ShareSDK.initSDK(context);
        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();
        // 分享文本
        oks.setText("分享内容");
        //设置内容图片
        oks.setImagePath(saveAppIcon(context));

        oks.setComment("我是测试评论文本");
        // 网站名称
        oks.setSite(context.getString(R.string.app_name));

        oks.setTheme(OnekeyShareTheme.CLASSIC);
        oks.setDialogMode();
        oks.setSilent(false);
        oks.setCallback(new PlatformActionListener() {
            @Override
            public void onCancel(Platform platform, int action) {
                LogUtils.log("取消分享");
                System.out.println("onCancel");

            }

            @Override
            public void onComplete(Platform platform, int action,
                                   HashMap<String, Object> result) {
                LogUtils.log("分享成功");
                System.out.println("onComplete");

            }

            @Override
            public void onError(Platform platform, int action, Throwable throwable) {
                System.out.println("onError：：");
                String error = throwable.toString();
                if (null != error &&  error.contains("WechatClientNotExistException")) {
                    ToastUtils.showToast("未安装微信客户端");
                }else{
                    ToastUtils.showToast("分享失败");
                }
            }
        });
        oks.show(context);
    }

    /**
     * Writes the download icon resource once to a fixed file in the cache folder and reuses that
     * file afterwards. Any failure returns "" instead of a path.
     */
    private static String saveAppIcon(Context context) {
        String folderPath = "";
        FileOutputStream outStream = null;
        try {
            folderPath = ResHelper.getCachePath(context, null);
            folderPath  += "app_share.png";
            File bitmapFile = new File(folderPath);
            if (!bitmapFile.exists()) {
                bitmapFile.createNewFile();
                Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.icon_app_download);
                outStream = new FileOutputStream(bitmapFile);
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outStream);
                outStream.flush();
                outStream.close();
            }
        } catch (Throwable e) {
            e.printStackTrace();
            folderPath = "";
        }

        return folderPath;
    }

}
