/*
 * Shows one answer in a discussion topic and lets the user reply to it or mark it as adopted. The
 * answer shows its title, time, image and HTML body in a WebView. onCreate copies the intent
 * extras into fields and derives a token from the user id. It then builds the header, the reply
 * box, the detail area and the emoticon pager, in that order. Replies and adoptions go out as
 * protobuf bytes through HttpTask. A picked or captured image is decoded and uploaded on a worker
 * thread, and Handlers return the result to the UI thread. The faceBtn tag records whether the
 * emoticon panel is open, and isAdopted decides whether leaving sends a result back.
 */
package evtenia.net.mls.activity.main.question;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lidroid.xutils.BitmapUtils;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import evtenia.net.mls.AppConfig;
import evtenia.net.mls.MlsApplication;
import evtenia.net.mls.R;
import evtenia.net.mls.activity.BaseActivity;
import evtenia.net.mls.activity.main.mine.mypost.util.PathResolveException;
import evtenia.net.mls.activity.main.mine.mypost.util.UriPathResolver;
import evtenia.net.mls.activity.main.question.interact.adapter.FaceGridAdapter;
import evtenia.net.mls.activity.main.question.interact.adapter.FacePagerAdapter;
import evtenia.net.mls.activity.main.question.interact.listener.FacePageChangeListener;
import evtenia.net.mls.protocol.message.request.SubmitCommentProto;
import evtenia.net.mls.proto.message.request.TrainClassRequest;
import evtenia.net.mls.proto.message.response.ResponseWrapper2;
import evtenia.net.mls.proto.message.response.SignInResponse;
import evtenia.net.mls.utils.AppCacheManager;
import evtenia.net.mls.utils.AsyncImageLoader;
import evtenia.net.mls.utils.CryptoUtils;
import evtenia.net.mls.utils.FaceResources;
import evtenia.net.mls.utils.FileTypeUtils;
import evtenia.net.mls.utils.FileUtils2;
import evtenia.net.mls.utils.HttpTask;
import evtenia.net.mls.utils.ImageUploader;
import evtenia.net.mls.utils.Logger;
import evtenia.net.mls.utils.RequestCallback;
import evtenia.net.mls.utils.StringUtils;

/**
 * Acts as the RequestCallback for the reply request only; the adoption request supplies its own
 * anonymous callback, so onFinish here handles reply responses alone.
 */
public class QuestionReplyAnswerActivity extends BaseActivity implements RequestCallback {

    private Context                    context;
    private InputMethodManager         inputMethodManager;

    private LinearLayout               headBackLayout;
    private TextView                   headTitle;
    private TextView                   headRightText;
    private ImageView                  headRightBtn;

    private Button                     adoptBtn;
    private TextView                   nameText;
    private TextView                   timeText;
    private WebView                    quoteWebView;
    private ImageView                  replyImageView;

    private EditText                   contentEdit;
    private ImageView                  faceBtn;
    private ImageView                  pickedImage;
    private ImageView                  photoBtn;

    private LinearLayout               facePageIndicator;
    private ImageView                  pageDot0;
    private ImageView                  pageDot1;
    private ImageView                  pageDot2;
    private ImageView                  pageDot3;

    /**
     * Screen density and width captured in onCreate; showDetail uses both for the image width
     * limit and bindFaceGrid passes density to the emoticon adapter.
     */
    private float                      density;
    private int                        screenWidth;
    private BitmapUtils                bitmapCache;
    private ViewPager                  facePager;
    private ArrayList<GridView>        facePages;

    /**
     * Holds the latest reply or adoption task; each submit replaces it with a new HttpTask.
     */
    private HttpTask                   httpRequest = null;
    /**
     * Set to true when a submit starts and back to false when a response arrives or building the
     * request throws.
     */
    private boolean                    submitting  = false;

    /**
     * Created lazily in onCreate and used only to encrypt the user id into userToken.
     */
    private CryptoUtils                sessionManager = null;
    /**
     * Encrypted form of userId, sent with every image upload in onActivityResult.
     */
    private String                     userToken;

    /**
     * Filled from intent extras in onCreate; missing longs default to 0, and a trainId of 0 makes
     * submitReply address the comment to the user with type 3.
     */
    long                               topicId;
    long                               trainId;
    long                               answerId;
    long                               userId;
    String                             refContent;
    String                             title;
    String                             content;
    String                             createImg;
    String                             createTime;
    /**
     * isAdopt comes from the extras and hides the adopt button when true; isAdopted starts false
     * and becomes true only after this screen adopts the answer successfully.
     */
    boolean                            isAdopt;
    boolean                            isMineTopic;
    boolean                            isAdopted;

    /**
     * imageFile is the local file chosen for upload and is cleared by the long-press delete;
     * imagePath is the source image, set before the camera starts or after a gallery pick
     * resolves.
     */
    private File                       imageFile;
    private String                     imagePath;
    /**
     * Path of the file that is actually uploaded, either an existing thumb_ file or a newly
     * generated thumbnail.
     */
    private String                     thumbPath;
    AsyncImageLoader                   imageLoader;
    /**
     * Collected by showMyDetail's image getter; entries are never removed, so repeated calls would
     * load earlier URLs again.
     */
    List<String>                       imageUrls        = new ArrayList<String>();

    /**
     * Long-pressing the picked-image preview hides the keyboard and asks for confirmation.
     * Confirming clears imageFile and hides the preview, but leaves any image span already
     * appended to the text. Returning true consumes the event so no ordinary click follows.
     */
    private View.OnLongClickListener imageLongClickListener = new View.OnLongClickListener() {
                                                           public boolean onLongClick(View source) {

                                                               inputMethodManager.hideSoftInputFromWindow(source.getWindowToken(), 0);
                                                               new AlertDialog.Builder(source.getContext())
                                                                   .setIcon(android.R.drawable.ic_dialog_info).setTitle("确定删除图片吗")
                                                                   .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                                                                       public void onClick(DialogInterface dialog, int which) {
                                                                           imageFile = null;
                                                                           pickedImage.setVisibility(View.GONE);

                                                                           dialog.dismiss();
                                                                       }
                                                                   }).setNegativeButton(R.string.cencel, new DialogInterface.OnClickListener() {
                                                                       public void onClick(DialogInterface dialog, int which) {
                                                                           dialog.dismiss();
                                                                       }
                                                                   }).create().show();

                                                               return true;
                                                           }
                                                       };

    /**
     * Opens or closes the emoticon panel depending on the faceBtn tag; see toggleFacePanel.
     */
    private View.OnClickListener       faceClickListener = new View.OnClickListener() {
                                                           public void onClick(View v) {
                                                               toggleFacePanel();
                                                           }
                                                       };

    /**
     * Closes the keyboard and the emoticon panel first so that neither covers the gallery/camera
     * choice dialog.
     */
    private View.OnClickListener       photoClickListener = new View.OnClickListener() {
                                                              public void onClick(View v) {
                                                                  inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
                                                                  hideFacePanel();

                                                                  showPhotoPickDialog();
                                                              }
                                                          };

    /**
     * The wait dialog shown here is closed by the adoption callback in submitAdopt, not by this
     * listener.
     */
    private View.OnClickListener       adoptClickListener = new View.OnClickListener() {
                                                           @Override
                                                           public void onClick(View v) {
                                                               showClockWaitDialog(R.string.submit_data);
                                                               submitAdopt();
                                                           }
                                                       };

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        setContentView(R.layout.activity_question_reply_answer);

        // getExtras is dereferenced directly, so the launching intent must carry extras; absent
        // keys yield 0, false or null for the fields below.
        Bundle extras = this.getIntent().getExtras();
        topicId = extras.getLong("topicid", 0);
        trainId = extras.getLong("trainid", 0);
        answerId = extras.getLong("answerid", 0);
        isAdopt = extras.getBoolean("isadopt");
        isMineTopic = extras.getBoolean("isminetopic");
        refContent = extras.getString("refContent");
        title = extras.getString("title");
        content = extras.getString("content");
        createImg = extras.getString("createimg");
        createTime = extras.getString("createtime");

        this.context = this;
        this.inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

        // On a freshly created activity this field is always null, so the instance is fetched
        // every time onCreate runs.
        if (null == sessionManager) {
            this.sessionManager = CryptoUtils.getInstance(getApplicationContext());
        }
        // The user id must be available from the application before this screen opens; the
        // encrypted value becomes the upload token.
        this.userId = ((MlsApplication)getApplication()).getUserInfo().getUserId();
        this.userToken = this.sessionManager.encrypt(String.valueOf(userId));

        this.imageLoader = new AsyncImageLoader();

        // getDisplayMetrics replaces the new instance, so density and widthPixels are the real
        // screen values; they must be set before the init calls below read them.
        DisplayMetrics dm = new DisplayMetrics();
        dm = getResources().getDisplayMetrics();
        this.density = dm.density;
        this.screenWidth = dm.widthPixels;
        this.bitmapCache = AppCacheManager.getInstance(this).getBitmapUtils();

        // Order matters: initDetailView needs bitmapCache and the screen metrics, initFacePager
        // needs context and density, and onResume later reads facePager, so all four must finish
        // here.
        initHeadView();
        initCommentView();
        initDetailView();
        initFacePager();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Collapses the emoticon panel when the screen returns to the foreground, for example
        // after the camera or gallery closes.
        if (facePager.getVisibility() == View.VISIBLE) {
            hideFacePanel();
        }
    }

    private void initHeadView() {
        this.headBackLayout = (LinearLayout) findViewById(R.id.main_head_back_lyt);
        // Back in the header: after a successful adoption it returns result code 1 with isadopt=1
        // and curanswerid, so the caller can mark the answer; otherwise it just finishes with no
        // result set.
        this.headBackLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isAdopted) {
                    Intent intent = new Intent();
                    intent.putExtra("isadopt", 1);
                    intent.putExtra("curanswerid", answerId);
                    QuestionReplyAnswerActivity.this.setResult(1, intent);
                    QuestionReplyAnswerActivity.this.finish();
                } else {
                    QuestionReplyAnswerActivity.this.finish();
                }

            }
        });

        this.headTitle = (TextView) findViewById(R.id.main_head_title);
        this.headTitle.setText("回复帖子");

        this.headRightBtn = (ImageView) findViewById(R.id.main_head_right_btn);
        this.headRightBtn.setVisibility(View.GONE);

        this.headRightText = (TextView) findViewById(R.id.main_head_right_txt);
        this.headRightText.setVisibility(View.VISIBLE);
        this.headRightText.setText("发表");
        // The right-hand header text acts as the publish button.
        this.headRightText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Whitespace-only text is rejected with a toast; otherwise the untrimmed text is
                // sent, and the wait dialog is closed by onFinish, onError or onCancel.
                if ("".equals(contentEdit.getText().toString().trim())) {
                    Toast.makeText(context, R.string.feedback_isNull, Toast.LENGTH_LONG).show();
                } else {
                    showClockWaitDialog(R.string.submit_data); // add wait
                    submitReply();
                }
            }
        });
    }

    private void initDetailView() {
        adoptBtn = (Button) findViewById(R.id.reply_answer_adopt_btn);
        // The adopt button appears only when the topic belongs to the current user and the answer
        // has not been adopted yet.
        if (isMineTopic && !isAdopt) {
            adoptBtn.setVisibility(View.VISIBLE);
            adoptBtn.setOnClickListener(adoptClickListener);
        } else {
            adoptBtn.setVisibility(View.GONE);
        }

        nameText = (TextView) findViewById(R.id.reply_comment_name);
        quoteWebView = (WebView) findViewById(R.id.comment_pub_quote);
        replyImageView = (ImageView) findViewById(R.id.reply_comment_imgs);
        timeText = (TextView) findViewById(R.id.reply_comment_dtime);

        nameText.setText(title);
        timeText.setText(createTime);
        // Any SSL error cancels that load, so HTTPS content with certificate errors is not shown
        // in the quote view.
        quoteWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                handler.cancel();
            }
        });
        // JavaScript must be on because the generated page resizes images in body onload and
        // showMyDetail calls refreshImg through javascript: URLs.
        quoteWebView.getSettings().setJavaScriptEnabled(true);
        // Color 0 is fully transparent, so the layout's background shows through the quoted HTML.
        quoteWebView.setBackgroundColor(0);
        // The answer's HTML body is rendered with image widths limited to the quote area;
        // createImg is loaded asynchronously into the image view by the xUtils BitmapUtils cache.
        showDetail(content);
        bitmapCache.display(replyImageView, createImg);
    }

    private void initCommentView() {
        contentEdit = (EditText) findViewById(R.id.comment_pub_content);

        faceBtn = (ImageView) findViewById(R.id.comment_pub_foot_face);
        pickedImage = (ImageView) findViewById(R.id.comment_pub_image);
        photoBtn = (ImageView) findViewById(R.id.comment_pub_foot_photo);

        faceBtn.setOnClickListener(faceClickListener);
        photoBtn.setOnClickListener(photoClickListener);

        pickedImage.setOnLongClickListener(imageLongClickListener);

        // Tapping the text field sets the tag to 1 first, so toggleFacePanel always takes the
        // branch that hides the panel and shows the keyboard.
        contentEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onEditClick();
            }
        });
    }

    /**
     * Builds four emoticon grid pages and a four-dot page indicator.
     */
    private void initFacePager() {
        facePageIndicator = (LinearLayout) findViewById(R.id.page_select);
        pageDot0 = (ImageView) findViewById(R.id.page0_select);
        pageDot1 = (ImageView) findViewById(R.id.page1_select);
        pageDot2 = (ImageView) findViewById(R.id.page2_select);
        pageDot3 = (ImageView) findViewById(R.id.page3_select);

        this.facePager = (ViewPager) findViewById(R.id.viewpager);
        // With four pages, an offscreen limit of 3 keeps every grid alive, so swiping never
        // re-inflates one.
        this.facePager.setOffscreenPageLimit(3);

        LayoutInflater inflater = LayoutInflater.from(this);
        this.facePages = new ArrayList<GridView>();
        // Pages 1 to 3 take their matching icon and name arrays; every other value, which here is
        // only 4, takes the fourth set.
        for (int i = 1; i <= 4; i++) {
            GridView gridView = (GridView) inflater.inflate(R.layout.face_grid, null);
            if (i == 1) {
                bindFaceGrid(gridView, FaceResources.faceIcons1, FaceResources.faceNames1);
            } else if (i == 2) {
                bindFaceGrid(gridView, FaceResources.faceIcons2, FaceResources.faceNames2);
            } else if (i == 3) {
                bindFaceGrid(gridView, FaceResources.faceIcons3, FaceResources.faceNames3);
            } else {
                bindFaceGrid(gridView, FaceResources.faceIcons4, FaceResources.faceNames4);
            }

            facePages.add(gridView);
        }

        FacePagerAdapter pagerAdapter = new FacePagerAdapter(facePages);
        this.facePager.setAdapter(pagerAdapter);
        // FacePageChangeListener receives the four dot views so it can highlight the dot of the
        // current page.
        this.facePager.setOnPageChangeListener(new FacePageChangeListener(this, pageDot0, pageDot1, pageDot2, pageDot3));
    }

    /**
     * 绑定表情网格
     * 
     * @param gridView
     */
    private void bindFaceGrid(GridView gridView, final int[] icons, final String[] names) {
        // The adapter may show more cells than icons.length; cells past the icon array are treated
        // as control keys.
        final FaceGridAdapter faceAdapter = new FaceGridAdapter(context, icons, density);
        gridView.setAdapter(faceAdapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
                // Only cell 20 acts as backspace, and only when the text is non-empty; it sends a
                // DEL key-down so the field deletes as if the key were pressed. Any other cell
                // past the icons does nothing. For example, with 20 icons, cell 20 is the delete
                // key.
                if (position >= icons.length) {
                    // 退格
                    if (position == 20 && !StringUtils.isEmpty(contentEdit.getText().toString())) {
                        KeyEvent event = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL);
                        contentEdit.onKeyDown(KeyEvent.KEYCODE_DEL, event);
                    }
                } else {
                    // Because position is below icons.length here, the modulo leaves it unchanged.
                    Drawable ds = getResources().getDrawable(icons[position % icons.length]);
                    // Fixed 35x35 pixel bounds, not scaled by density, so emoticons look smaller
                    // on dense screens.
                    ds.setBounds(0, 0, 35, 35);
                    ImageSpan span = new ImageSpan(ds, ImageSpan.ALIGN_BOTTOM);

                    // substring over the full length yields the whole name. The span covers all of
                    // it, so the field displays the icon while its text stays the name, and that
                    // name is what submitReply sends.
                    String content = names[position].substring(0, names[position].length());
                    SpannableString spannableString = new SpannableString(content);
                    spannableString.setSpan(span, 0, names[position].length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    contentEdit.append(spannableString);
                    System.out.println("edit的内容 = " + spannableString);
                }
            }
        });

    }

    public void showDetail(String content) {
        // The limit is the screen width minus 30dp, converted to CSS pixels, minus 16. For
        // example, at width 1080 and density 3: 1080-90=990, 990/3+0.5=330.5, truncated to 330,
        // then 314.
        int maxWidth = screenWidth - (int) (30 * density);
        float yy = getResources().getDisplayMetrics().density;
        maxWidth = (int) (maxWidth / yy + 0.5F) - 16;

        // refreshImg reassigns the src of each image whose URL contains the given name, forcing a
        // reload, then resizes it. The onload handler resizes every image. With maxHeight 0,
        // AutoResizeImage only shrinks when wider than maxWidth, keeping aspect ratio: a 628x400
        // image at 314 becomes 314x200, while narrower images stay as they are.
        String html = "<!DOCTYPE HTML PUBLIC \"-//W3C//DTD HTML 4.01 Transitional//EN\">" + "<html> <head>"
                + "<meta name=\"viewport\" content=\"width=device-width,initial-scale=1.0,maximum-scale=3\">"
                + "<script type=\"text/javascript\">function refreshImg(name){ var images=document.getElementsByTagName(\"img\");   "
                + "if(images!=null&&images.length>0){ for(var i=0;i<images.length;i++){"
                + "if(images[i].src.indexOf(name)>-1){ " + "images[i].src=images[i].src;"
                + "AutoResizeImage(" + maxWidth + ",0,images[i]); } }}}" + "function setImageAutoWith(){ var images=document.getElementsByTagName(\"img\"); "
                + "if(images!=null&&images.length>0){ for(var i=0;i<images.length;i++){ " + "AutoResizeImage(" + maxWidth + ",0,images[i]); } }}"
                + "function AutoResizeImage(maxWidth,maxHeight,objImg){ " + "var img = new Image(); "
                + "img = objImg; "
                + "var hRatio; "
                + "var wRatio;"
                + "var Ratio = 1; "
                + "var w = img.width; "
                + "var h = img.height; "
                + "wRatio = maxWidth / w; "
                + "hRatio = maxHeight / h; "
                + "if (maxWidth ==0 && maxHeight==0){"
                + "Ratio = 1; "
                + "}else if (maxWidth==0){ "
                + "if (hRatio<1) Ratio = hRatio; "
                + "}else if (maxHeight==0){ "
                + "if (wRatio<1) Ratio = wRatio;"
                + "}else if (wRatio<1 || hRatio<1){ "
                + "Ratio = (wRatio<=hRatio?wRatio:hRatio); "
                + "} "
                + "if (Ratio<1){ w = w * Ratio; h = h * Ratio; } "
                + " objImg.height = h; "
                + "objImg.width = w; }</script></head><body onload=\"setImageAutoWith()\">";
        // The content string is inserted into the body as-is, so its markup and scripts run inside
        // the page.
        html = html + content;
        html = html + "</body></html>";

        // Relative image and link URLs in the content resolve against this base; AppConfig.isHttp
        // picks the scheme, which overrides the initial http value.
        String host = "http://" + AppConfig.serverHost;
        if (AppConfig.isHttp) {
            host = "http://" + AppConfig.serverHost;
        } else {
            host = "https://" + AppConfig.serverHost;
        }
        this.quoteWebView.loadDataWithBaseURL(host, html, "text/html", "utf-8", null);
    }

    public void showMyDetail(String content) {
        String s = content;

        Html.fromHtml(s, new Html.ImageGetter() {
            @Override
            public Drawable getDrawable(String url) {
                if (url != null && !"".equals(url)) {
                    imageUrls.add("http://" + AppConfig.serverHost + url);
                    Logger.debug("img---------------" + url);
                }
                return null;
            }

        }, null);

        // Each URL is loaded asynchronously. When it finishes, refreshImg is given the file name
        // if external storage is mounted, since the src is rewritten to a local cache file, or the
        // full URL otherwise. On failure it is given the full URL.
        for (final String imgUrl : imageUrls) {
            imageLoader.loadImage(this, imgUrl, new AsyncImageLoader.ImageCallback() {
                @Override
                public void onLoaded(Drawable imageDrawable, String imageUrl) {
                    if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                        String key = FileUtils2.getFileName(imageUrl);
                        quoteWebView.loadUrl("javascript:refreshImg('" + key + "')");
                    } else {
                        quoteWebView.loadUrl("javascript:refreshImg('" + imageUrl + "')");
                    }
                }

                @Override
                public void onFailed(String imageUrl) {
                    quoteWebView.loadUrl("javascript:refreshImg('" + imageUrl + "')");
                }
            });
            try {
                if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                    String cacheDirPath = Environment.getExternalStorageDirectory().getPath() + "/SampleEduApp/cache/";
                    s = s.replaceAll("\"" + imgUrl + "\"", "file://" + cacheDirPath + "/" + FileUtils2.getFileName(imgUrl));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Unlike showDetail there is no 30dp margin: at width 1080 and density 3 the limit is
        // 1080/3+0.5 truncated to 360, minus 16, giving 344.
        WindowManager wm = this.getWindowManager();
        int maxWidth = wm.getDefaultDisplay().getWidth();
        float yy = this.getResources().getDisplayMetrics().density;
        maxWidth = (int) (maxWidth / yy + 0.5F) - 16;

        String html = "<!DOCTYPE HTML PUBLIC \"-//W3C//DTD HTML 4.01 Transitional//EN\">" + "<html> "
                + "<head><meta name=\"viewport\" content=\"width=device-width,initial-scale=1.0,maximum-scale=3\">"
                + "<script type=\"text/javascript\">function refreshImg(name){ var images=document.getElementsByTagName(\"img\");   "
                + "if(images!=null&&images.length>0){ for(var i=0;i<images.length;i++){"
                + "if(images[i].src.indexOf(name)>-1){ " + "images[i].src=images[i].src;"
                + "AutoResizeImage(" + maxWidth + ",0,images[i]); } }}}" + "function setImageAutoWith(){ var images=document.getElementsByTagName(\"img\"); "
                + "if(images!=null&&images.length>0){ for(var i=0;i<images.length;i++){ " + "AutoResizeImage(" + maxWidth + ",0,images[i]); } }}"
                + "function AutoResizeImage(maxWidth,maxHeight,objImg){ " + "var img = new Image(); "
                + "img = objImg; "
                + "var hRatio; "
                + "var wRatio;"
                + "var Ratio = 1; "
                + "var w = img.width; "
                + "var h = img.height; "
                + "wRatio = maxWidth / w; "
                + "hRatio = maxHeight / h; "
                + "if (maxWidth ==0 && maxHeight==0){"
                + "Ratio = 1; "
                + "}else if (maxWidth==0){ "
                + "if (hRatio<1) Ratio = hRatio; "
                + "}else if (maxHeight==0){ "
                + "if (wRatio<1) Ratio = wRatio;"
                + "}else if (wRatio<1 || hRatio<1){ "
                + "Ratio = (wRatio<=hRatio?wRatio:hRatio); "
                + "} "
                + "if (Ratio<1){ w = w * Ratio; h = h * Ratio; } "
                + " objImg.height = h; "
                + "objImg.width = w; }</script></head><body onload=\"setImageAutoWith()\">";

        html = html + s;
        html = html + "</body></html>";
        // The base URL here is always http, whatever AppConfig.isHttp says.
        this.quoteWebView.loadDataWithBaseURL("http://" + AppConfig.serverHost, html, "text/html", "utf-8", null);
    }

    /**
     * A tag of 1 marks the panel as open, so the toggle below hides it and brings up the keyboard.
     */
    private void onEditClick() {
        this.faceBtn.setTag(1);
        toggleFacePanel();
    }

    /**
     * 显示表情选择面板
     */
    private void showFacePanel() {
        // The face button switches to a keyboard icon while the panel is open, and its tag is set
        // to 1 to record that.
        this.faceBtn.setImageResource(R.drawable.widget_bar_keyboard);
        this.faceBtn.setTag(1);
        this.facePager.setVisibility(View.VISIBLE);
        this.facePageIndicator.setVisibility(View.VISIBLE);
    }

    /**
     * 隐藏表情选择面板
     */
    private void hideFacePanel() {
        // Clearing the tag to null marks the panel closed; toggleFacePanel and onEditClick rely on
        // this value.
        this.faceBtn.setImageResource(R.drawable.widget_bar_face);
        this.faceBtn.setTag(null);
        this.facePager.setVisibility(View.GONE);
        this.facePageIndicator.setVisibility(View.GONE);
    }

    private void toggleFacePanel() {
        // A null tag means the panel is closed: hide the keyboard and open the panel. Any other
        // tag shows the keyboard and closes the panel.
        Object object = this.faceBtn.getTag();
        if (object == null) {
            inputMethodManager.hideSoftInputFromWindow(this.contentEdit.getWindowToken(), 0);
            showFacePanel();
        } else {
            inputMethodManager.showSoftInput(this.contentEdit, 0);
            hideFacePanel();
        }
    }

    /**
     * 显示拾取图片的界面 （弹出,照相,拾取）
     */
    private void showPhotoPickDialog() {

        View dialogView = LayoutInflater.from(this).inflate(R.layout.photo_pick_dialog, null);

        // 相册
        TextView albumBtn = (TextView) dialogView.findViewById(R.id.phone_album_btn);
        // 照相
        TextView pictureBtn = (TextView) dialogView.findViewById(R.id.phone_picture_btn);

        // Uses the app's dialog style; it is cancelable, and each button cancels it before
        // launching its intent.
        final Dialog dialog = new Dialog(this, R.style.dialog);
        dialog.setContentView(dialogView);
        dialog.setCancelable(true);
        dialog.show();

        // 从相册拾取
        albumBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();

                // Gallery pick uses request code 0, and onActivityResult resolves the returned
                // content URI to a file path.
                Intent photoPickerIntent = new Intent(Intent.ACTION_GET_CONTENT);
                photoPickerIntent.addCategory(Intent.CATEGORY_OPENABLE);
                photoPickerIntent.setType("image/*");

                startActivityForResult(Intent.createChooser(photoPickerIntent, "选择图片"), 0);
            }
        });

        // 拍照
        pictureBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();

                // The cache folder is created only when external storage is mounted; otherwise the
                // path stays empty and the camera is not started.
                String cacheDirPath = "";
                if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                    cacheDirPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/SampleEduApp/cache/";
                    File file = new File(cacheDirPath);
                    if (!file.exists()) {
                        file.mkdirs();
                    }
                }

                if (StringUtils.isEmpty(cacheDirPath)) {
                    Toast.makeText(QuestionReplyAnswerActivity.this, "无法保存照片，请检查SD卡是否挂载", Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    // The file name is built from a timestamp to the second, so two captures in
                    // the same second write to the same file.
                    String time = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
                    String name = "osc_" + time + ".jpg";
                    Uri imageUri = Uri.fromFile(new File(cacheDirPath, name));

                    // The path is saved before launching because the camera writes to
                    // EXTRA_OUTPUT, and onActivityResult for code 1 decodes from imagePath rather
                    // than from the returned intent.
                    QuestionReplyAnswerActivity.this.imagePath = cacheDirPath + name;
                    Intent imageCaptureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    imageCaptureIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                    startActivityForResult(imageCaptureIntent, 1);// Activity的requestCode
                }
            }
        });
    }

    /**
     * 调用系统的相册与相机后的回调函数
     * */
    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {

        // Cancelled or failed picks and captures are ignored, and no wait dialog is shown for
        // them.
        if (resultCode == Activity.RESULT_OK) {
            @SuppressLint("HandlerLeak")
            final Handler uiHandler_selectImg = new Handler() {
                public void handleMessage(Message msg) {
                    switch (msg.what) {
                        case 0:
                            closeDialog();
                            Toast.makeText(context, "请选择图片文件！", Toast.LENGTH_SHORT).show();
                            break;
                    }
                }
            };
            @SuppressLint("HandlerLeak")
            final Handler uiHandler = new Handler() {
                public void handleMessage(Message msg) {

                    closeDialog();
                    if (msg.what == 1 && msg.obj != null) {
                        Toast.makeText(QuestionReplyAnswerActivity.this, "上传成功", Toast.LENGTH_SHORT).show();
                        appendImage((String) msg.getData().get("path"), (Bitmap) msg.obj);
                    } else if (msg.what == 0) {
                        Toast.makeText(context, "上传失败", Toast.LENGTH_SHORT).show();
                    } else if (msg.what == 3) {
                        Toast.makeText(context, "请选择图片文件！", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(context, "文件过大", Toast.LENGTH_SHORT).show();
                    }
                }
            };
            // The upload wait dialog stays up until one of the two handlers calls closeDialog.
            showClockWaitDialog(R.string.topic_detail_uploading_wait);
            new Thread() {
                public void run() {

                    Bitmap portarit = null;
                    if (requestCode == 0) {
                        // Gallery branch: if path resolution throws, filePath stays empty and the
                        // photo type check decides what happens next.
                        if (data == null) {
                            uiHandler_selectImg.sendEmptyMessage(0);
                            return;
                        }

                        String filePath = "";
                        try {
                            filePath = UriPathResolver.getPath(data.getData(), QuestionReplyAnswerActivity.this);
                        } catch (PathResolveException e) {
                            e.printStackTrace();
                        }
                        QuestionReplyAnswerActivity.this.imagePath = filePath;
                        if (!"photo".equals(FileTypeUtils.getFileType(FileUtils2.getExtension(imagePath)))) {
                            Message msg = new Message();
                            msg.what = 3;
                            uiHandler.sendMessage(msg);
                            return;
                        }

                        // Tries a thumbnail through the key, which is the file name, when the
                        // platform is at least ECLAIR_MR1; otherwise, or if that returns null, it
                        // decodes the file with 100, 100 arguments.
                        if (MlsApplication.isMethodsCompat(android.os.Build.VERSION_CODES.ECLAIR_MR1)) {
                            String key = FileUtils2.getFileName(imagePath);
                            int attachWidth = 3;
                            portarit = evtenia.net.mls.utils.BitmapUtils.getThumbnail(QuestionReplyAnswerActivity.this, key, attachWidth);
                        }
                        if (portarit == null && !StringUtils.isEmpty(imagePath)) {
                            portarit = evtenia.net.mls.utils.BitmapUtils.decodeBitmap(imagePath, 100, 100);
                        }
                    } else if (requestCode == 1) {
                        if (portarit == null && !StringUtils.isEmpty(imagePath)) {
                            portarit = evtenia.net.mls.utils.BitmapUtils.decodeBitmap(imagePath, 100, 100);
                        }
                    }

                    // The decoded bitmap only serves as the preview in the text span; the file
                    // uploaded is the one at thumbPath.
                    if (portarit != null) {

                        String cacheDirPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/SampleEduApp/cache/";
                        File file = new File(cacheDirPath);
                        if (!file.exists()) {
                            file.mkdirs();
                        }

                        String key = FileUtils2.getFileName(imagePath);
                        String oimgPath = cacheDirPath + key;

                        // Unless the name already starts with thumb_ and that file exists in the
                        // cache folder, the upload key gets a thumb_ prefix. An existing thumbnail
                        // is reused, or a new one is created. If creating it fails, code 0 is sent
                        // and the upload is skipped.
                        if (!key.startsWith("thumb_") || !new File(oimgPath).exists()) {
                            key = "thumb_" + key;
                            thumbPath = cacheDirPath + "thumb_" + FileUtils2.getCacheFileName(imagePath);
                            if (new File(thumbPath).exists()) {
                                imageFile = new File(thumbPath);
                            } else {
                                try {
                                    evtenia.net.mls.utils.BitmapUtils.createThumbnail(context, imagePath, thumbPath, 800, 80);
                                    imageFile = new File(thumbPath);
                                } catch (IOException e) {
                                    e.printStackTrace();
                                    uiHandler.sendEmptyMessage(0);
                                    return;
                                }
                            }
                        } else {
                            thumbPath = oimgPath;
                            imageFile = new File(oimgPath);
                        }
                        // The uploader's reply string is read as a status: "0" means failure, "2"
                        // means the too-large case, and any other value is taken as the uploaded
                        // image's path.
                        String retUrl = ImageUploader.upload(AppConfig.uploadUrl, key, thumbPath, userToken);
                        Message msg = new Message();

                        if ("0".equals(retUrl)) {
                            msg.what = 0;
                        } else if ("2".equals(retUrl)) {
                            msg.what = 2;
                        } else { // 获得图片的src
                            msg.what = 1;
                            msg.obj = portarit;

                            Bundle data = new Bundle();
                            data.putString("path", retUrl);
                            msg.setData(data);
                        }
                        uiHandler.sendMessage(msg);
                    } else {
                        uiHandler_selectImg.sendEmptyMessage(0);
                    }
                }
            }.start();
        }
    }

    /**
     * The span built from the server path and preview bitmap is appended at the end of the text,
     * so it becomes part of the content sent by submitReply.
     */
    private void appendImage(String filePath, Bitmap portarit) {
        SpannableString ss = ImageUploader.createImageSpan(filePath, portarit);
        this.contentEdit.append(ss);
    }

    /**
     * Back with the emoticon panel open only closes the panel and consumes the key. After an
     * adoption it sets result code 1 and finishes, then still passes the event to super like every
     * other key.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        boolean hasDispatched = true;
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (facePager.getVisibility() == View.VISIBLE) {
                hideFacePanel();
                return hasDispatched;
            } else if (isAdopted) {
                Intent intent = new Intent();
                intent.putExtra("isadopt", 1);
                intent.putExtra("curanswerid", answerId);
                QuestionReplyAnswerActivity.this.setResult(1, intent);
                QuestionReplyAnswerActivity.this.finish();
            }

        }
        hasDispatched = super.dispatchKeyEvent(event);
        return hasDispatched;
    }

    /**
     * A trainId of 0 sends the comment with the current user as target and type 3; otherwise the
     * train is the target with type 1. The content is the field's plain text, so emoticons go as
     * their names and image spans as their span text.
     */
    private void submitReply() {
        try {
            submitting = true;
            SubmitCommentProto.CommentRequest.Builder request = SubmitCommentProto.CommentRequest.newBuilder();
            request.setTopicId(topicId);
            if (0 == trainId) {
                request.setTargetId(userId);
                request.setType(3);
            } else {
                request.setTargetId(trainId);
                request.setType(1);
            }
            request.setContent(this.contentEdit.getText().toString());
            // refContent comes straight from the extras and may be null; generated protobuf
            // setters throw on null, which lands in the catch below as a submit failure.
            request.setRefContent(this.refContent);

            SubmitCommentProto.CommentRequest req = request.build();
            httpRequest = new HttpTask(AppConfig.commentUrl, null);
            httpRequest.setRequestData(req.toByteArray());
            httpRequest.setCallback(this);
            httpRequest.execute(this);
        } catch (Exception e) {
            submitting = false;
            closeDialog();
            Toast.makeText(this, R.string.topic_submit_fail, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFinish(byte[] data) {

        submitting = false;
        closeDialog();

        if (data != null) {
            try {
                ResponseWrapper2.ResponseEntity entity = ResponseWrapper2.ResponseEntity.parseFrom(data);
                ResponseWrapper2.ResponseStatus status = entity.getStatus();
                if (status.getCode() == 1) {
                    Toast.makeText(QuestionReplyAnswerActivity.this.context, R.string.topic_submit_success, Toast.LENGTH_SHORT).show();
                    QuestionReplyAnswerActivity.this.finish();
                } else if (status.getCode() == 0) {
                    Toast.makeText(QuestionReplyAnswerActivity.this.context, R.string.topic_submit_fail, Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(QuestionReplyAnswerActivity.this.context, R.string.topic_submit_fail, Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                e.printStackTrace();
                closeDialog();
                Toast.makeText(QuestionReplyAnswerActivity.this.context, R.string.topic_submit_fail, Toast.LENGTH_SHORT).show();
            }
        }
        closeDialog();
    }

    @Override
    public void onError() {
        Toast.makeText(this, R.string.network_error, Toast.LENGTH_SHORT).show();
        closeDialog();
    }

    @Override
    public void onCancel() {
        closeDialog();
    }

    /**
     * Sends the answer id and the topic id, narrowed to int because the adopt request takes an int
     * topic id, to the adopt URL with its own callback.
     */
    private void submitAdopt() {
        try {
            submitting = true;
            TrainClassRequest.AdoptRequest.Builder request = TrainClassRequest.AdoptRequest.newBuilder();
            request.setAnswerId(answerId);
            request.setTopicId((int) topicId);
            TrainClassRequest.AdoptRequest req = request.build();
            httpRequest = new HttpTask(AppConfig.adoptUrl, null);
            httpRequest.setRequestData(req.toByteArray());
            // This callback replaces the activity's own one for this request only, so adoption
            // responses never reach the reply handler in onFinish.
            httpRequest.setCallback(new RequestCallback() {

                @Override
                public void onFinish(byte[] data) {

                    submitting = false;
                    closeDialog();

                    if (data != null) {
                        try {
                            ResponseWrapper2.ResponseEntity entity = ResponseWrapper2.ResponseEntity.parseFrom(data);
                            ResponseWrapper2.ResponseStatus status = entity.getStatus();
                            // On success it hides the button and sets both flags: isAdopt records
                            // the new state, and isAdopted makes back and header-back return
                            // result code 1 with this answer id.
                            if (status.getCode() == 1) {
                                adoptBtn.setVisibility(View.GONE);
                                Toast.makeText(QuestionReplyAnswerActivity.this.context, "成功", Toast.LENGTH_SHORT).show();
                                isAdopted = true;
                                isAdopt = true;
                            } else if (status.getCode() == 0) {
                                Toast.makeText(QuestionReplyAnswerActivity.this.context, "失败", Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            closeDialog();
                            Toast.makeText(QuestionReplyAnswerActivity.this.context, "失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                    closeDialog();
                }

                @Override
                public void onError() {
                    // Adoption network failure: shows the toast and closes the wait dialog opened
                    // by the adopt button.
                    Toast.makeText(QuestionReplyAnswerActivity.this.context, R.string.network_error, Toast.LENGTH_SHORT).show();

                    closeDialog();
                }

                @Override
                public void onCancel() {
                    closeDialog();
                }
            });
            httpRequest.execute(this);
        } catch (Exception e) {
            // Only the flag is reset here.
            submitting = false;
        }
    }
}
