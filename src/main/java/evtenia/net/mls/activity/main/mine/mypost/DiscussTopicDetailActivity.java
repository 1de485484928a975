/*
 * Shows one discussion topic and lets the user react to it. A delayed load posts a protobuf
 * request built from the intent's topic id, and its callback fills a fresh Topic plus the header
 * views and an HTML body rendered in a WebView. The footer can send an up or down vote, or a
 * comment whose text mixes face icons and an image uploaded from a background thread. Successful
 * votes and comments set topicChanged, which makes both back paths return result 1. The face
 * panel's visibility is tracked through the face button's tag, null when hidden and 1 when shown.
 */
package evtenia.net.mls.activity.main.mine.mypost;

import android.annotation.SuppressLint;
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
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewSwitcher;

import com.lidroid.xutils.BitmapUtils;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import evtenia.net.mls.AppConfig;
import evtenia.net.mls.MlsApplication;
import evtenia.net.mls.R;
import evtenia.net.mls.activity.BaseActivity;
import evtenia.net.mls.activity.main.mine.mypost.util.PathResolveException;
import evtenia.net.mls.activity.main.mine.mypost.util.UriPathResolver;
import evtenia.net.mls.activity.main.question.interact.adapter.FaceGridAdapter;
import evtenia.net.mls.activity.main.question.interact.adapter.FacePagerAdapter;
import evtenia.net.mls.activity.main.question.interact.listener.FacePageChangeListener;
import evtenia.net.mls.model.topic.Topic;
import evtenia.net.mls.protocol.message.request.SubmitCommentProto;
import evtenia.net.mls.proto.message.request.TrainClassRequest;
import evtenia.net.mls.proto.message.response.ResponseWrapper2;
import evtenia.net.mls.proto.message.response.SignInResponse;
import evtenia.net.mls.proto.model.response.TopicDetailBody;
import evtenia.net.mls.proto.model.response.TopicDetailResponse;
import evtenia.net.mls.utils.AppCacheManager;
import evtenia.net.mls.utils.CryptoUtils;
import evtenia.net.mls.utils.FaceResources;
import evtenia.net.mls.utils.FileTypeUtils;
import evtenia.net.mls.utils.FileUtils2;
import evtenia.net.mls.utils.HttpTask;
import evtenia.net.mls.utils.ImageUploader;
import evtenia.net.mls.utils.RequestCallback;
import evtenia.net.mls.utils.StringUtils;
import evtenia.net.mls.utils.ToastUtils;

/**
 * Holds view references and per-screen state; topicDetail is replaced on each successful load,
 * while votes and comments update it in place.
 */
@SuppressWarnings("deprecation")
public class DiscussTopicDetailActivity extends BaseActivity {

    private TextView topicTitleView;
    private TextView authorView;
    private TextView timeView;
    private WebView contentWebView;
    private Context activityContext;
    /**
     * Both ids come from intent extras and default to 0 when absent; a trainId of 0 makes
     * submitComment file the comment under the user instead of a class.
     */
    long topicId;
    long trainId;
    private ImageView topicImage;
    private BitmapUtils bitmapUtils;
    private LinearLayout detailLayout;
    private RelativeLayout loadingView;
    private RelativeLayout errorView;
    /**
     * Display density factor, handed to the face grid adapter and used by showDetail to turn pixel
     * widths into dp for the HTML.
     */
    float density;

    /**
     * Becomes true after a successful vote or comment; the back button and the header back link
     * then call setResult(1) before finishing.
     */
    boolean topicChanged;

    // headers
    private View topicHeader;
    private LinearLayout backLayout;
    private ImageView rightButton;
    private TextView titleView;
    private LinearLayout commentButton;
    private TextView commentCountView;
    private TextView upCountView;
    private TextView downCountView;
    private ViewSwitcher contentSwitcher;

    // footers
    private ImageView detailTab;
    private ImageView commentTab;
    private ImageView upButton;
    private ImageView downButton;
    private ImageView photoButton;
    private ImageView faceButton;

    private ViewSwitcher footSwitcher;
    private RelativeLayout editBox;
    private EditText commentEditor;
    private TextView submitView;
    private InputMethodManager inputMethodManager;

    private ImageView pubImageView;
    /**
     * Points at the thumbnail file prepared on the upload thread; a confirmed long press on the
     * preview sets it back to null.
     */
    private File pickedImageFile;

    /**
     * For camera shots this is set before the capture starts; for album picks the upload thread
     * overwrites it with the resolved file path.
     */
    private String photoPath;
    private String thumbPath;

    /**
     * 1 means the detail page is showing and 2 the comment list, matching the cases in switchTab.
     */
    private int currentTab = 1;
    private int listPage = 1;
    private int commentOffset = 0;
    private boolean firstLoad = true;
    /**
     * Set true when a request is built and false in its onFinish or when building it throws.
     */
    private boolean loading = false;
    private HttpTask requestTask = null;
    private HttpTask pendingRequest = null;
    /**
     * Starts as an empty Topic, so click handlers that read it before the first load completes
     * still get a non-null object.
     */
    Topic topicDetail = new Topic();

    private CryptoUtils userStore = null;
    private RelativeLayout.LayoutParams defaultLayoutParams = new RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

    /* face */
    private ViewPager facePager; // 用于切换表情的ViewPager
    private ArrayList<GridView> faceGrids;
    private LinearLayout pageIndicatorLayout;
    private ImageView page0Indicator;
    private ImageView page1Indicator;
    private ImageView page2Indicator;
    private ImageView page3Indicator;
    /**
     * userId comes from the application's user info; userKey is its encrypted form, sent with each
     * image upload.
     */
    long userId;
    String userKey;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_discuss_topic_detail);

        // getLongExtra returns 0 for a missing extra, so an intent without ids loads topic 0.
        topicId = getIntent().getLongExtra("topicid", 0);
        trainId = getIntent().getLongExtra("trainid", 0);
        bitmapUtils = AppCacheManager.getInstance(this).getBitmapUtils();
        activityContext = this;

        // The field starts null, so the first onCreate always fetches the CryptoUtils instance
        // here.
        if (userStore == null) {
            userStore = CryptoUtils.getInstance(getApplicationContext());
        }
        userId = ((MlsApplication) getApplication()).getUserInfo().getUserId();
        // Computed once per activity, so every later upload in this screen reuses the same key.
        userKey = userStore.encrypt(String.valueOf(userId));

        DisplayMetrics metric = new DisplayMetrics();
        // Density is read from the resources' metrics, not from the DisplayMetrics object created
        // above.
        density = getResources().getDisplayMetrics().density;

        // Views must be bound before reloadDetail, because it toggles the loading, error and
        // detail layouts at once and its callback writes into the content views.
        bindLoadingViews();
        bindHeaderViews();
        bindContentViews();
        bindFootViews();
        bindFaceViews();
        reloadDetail();
    }

    private void bindLoadingViews() {
        this.loadingView = (RelativeLayout) this
                .findViewById(R.id.loadingView);
        this.detailLayout = (LinearLayout) this
                .findViewById(R.id.detailRl);
        this.errorView = (RelativeLayout) this
                .findViewById(R.id.error_hand_lyt);

        // Tapping the error panel retries the whole detail load.
        errorView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(final View arg0) {
                reloadDetail();
            }
        });
    }

    private void bindHeaderViews() {
        topicHeader = findViewById(R.id.topic_detail_header);
        backLayout = (LinearLayout) findViewById(R.id.main_head_back_lyt);
        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both branches finish; only the changed case sets result 1 so the caller knows
                // the topic has new votes or comments.
                if (topicChanged) {
                    setResult(1);
                    finish();
                } else {
                    finish();
                }
            }
        });
        titleView = (TextView) findViewById(R.id.main_head_title);
        titleView.setText("话题详情");

        // The header's right button reloads the topic from the server.
        rightButton = (ImageView) findViewById(R.id.main_head_right_btn);
        rightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reloadDetail();
            }
        });
    }

    private void bindContentViews() {
        topicImage = (ImageView) findViewById(R.id.topic_detail_imgs);
        topicTitleView = (TextView) findViewById(R.id.topic_detail_title);
        authorView = (TextView) findViewById(R.id.topic_detail_name);
        timeView = (TextView) findViewById(R.id.topic_detail_dtime);
        contentWebView = (WebView) this.findViewById(R.id.topic_detail_content);
        commentCountView = (TextView) findViewById(R.id.discuss_topic_detail_comment_size);
        upCountView = (TextView) findViewById(R.id.topic_detail_footbar_upcount_size);
        downCountView = (TextView) findViewById(R.id.topic_detail_footbar_downcount_size);

        commentButton = (LinearLayout) findViewById(R.id.discuss_topic_detail_comment_btn);
        // Passes the ids and the title of the last loaded topic to the comment list; before the
        // first load the title comes from the empty Topic.
        commentButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("topicid", topicId);
                intent.putExtra("trainid", trainId);
                intent.putExtra("topictitle", topicDetail.getTitle());
                intent.setClass(DiscussTopicDetailActivity.this, DiscussCommentListActivity.class);
                startActivity(intent);
            }
        });

        contentWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler,
                                           SslError error) {
                // Any SSL error cancels the load of that resource, so the WebView does not
                // continue with it.
                handler.cancel();
            }
        });
        contentWebView.getSettings().setJavaScriptEnabled(true);

        // Colour 0 is fully transparent, letting the layout behind the WebView show through.
        contentWebView.setBackgroundColor(0);

    }

    private void bindFootViews() {
        contentSwitcher = (ViewSwitcher) findViewById(R.id.topic_detail_viewswitcher);
        detailTab = (ImageView) findViewById(R.id.topic_detail_footbar_detail);
        // The detail page is the starting tab, so its button starts disabled; switchTab keeps
        // exactly one of the two tab buttons disabled.
        detailTab.setEnabled(false);
        commentTab = (ImageView) findViewById(R.id.topic_detail_footbar_commentlist);

        upButton = (ImageView) findViewById(R.id.topic_detail_footbar_up);
        downButton = (ImageView) findViewById(R.id.topic_detail_footbar_down);
        faceButton = (ImageView) findViewById(R.id.topic_detail_foot_face);
        pubImageView = (ImageView) findViewById(R.id.topic_detail_pub_image);
        photoButton = (ImageView) findViewById(R.id.topic_detail_foot_photo);

        detailTab.setOnClickListener(detailTabClickListener);
        commentTab.setOnClickListener(commentTabClickListener);
        upButton.setOnClickListener(upClickListener);
        downButton.setOnClickListener(downClickListener);
        faceButton.setOnClickListener(faceClickListener);
        photoButton.setOnClickListener(photoClickListener);
        pubImageView.setOnLongClickListener(deleteImageListener);

        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        footSwitcher = (ViewSwitcher) findViewById(R.id.topic_detail_foot_viewswitcher);
        submitView = (TextView) findViewById(R.id.topic_detail_foot_pubcomment);
        submitView.setOnClickListener(submitCommentListener);
        editBox = (RelativeLayout) findViewById(R.id.topic_detail_footbar_editebox);
        // Tapping the collapsed bar flips the footer switcher to the editor child, reveals the
        // editor, focuses it and raises the keyboard; dispatchKeyEvent undoes this on back.
        editBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                footSwitcher.showNext();
                commentEditor.setVisibility(View.VISIBLE);
                commentEditor.requestFocus();
                commentEditor.requestFocusFromTouch();
                inputMethodManager.showSoftInput(commentEditor, 0);
            }
        });
        // Bound after the edit box listener is set, which works because that listener only reads
        // the field when clicked.
        commentEditor = (EditText) findViewById(R.id.topic_detail_foot_editer);
        commentEditor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap on the editor always hides the face panel and shows the keyboard, since
                // onCommentEditorClick forces the tag to 1 before toggling.
                onCommentEditorClick();
            }
        });
    }

    /**
     * Shows the spinner, hides any error and makes the content INVISIBLE, which keeps its space in
     * the layout unlike GONE.
     */
    private void reloadDetail() {
        errorView.setVisibility(View.GONE);
        loadingView.setVisibility(View.VISIBLE);
        detailLayout.setVisibility(View.INVISIBLE);

        // The Handler posts to the main thread, so loadTopicDetail runs there 300 ms later; each
        // call posts its own load, so repeated taps start repeated requests.
        Handler delayHandler = new Handler();
        delayHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                loadTopicDetail();
            }
        }, 300);
    }

    private void showContent() {
        loadingView.setVisibility(View.GONE);
        detailLayout.setVisibility(View.VISIBLE);
    }

    /**
     * detailLayout is not touched here, so after a failed reload it stays INVISIBLE behind the
     * error panel.
     */
    private void showError() {
        loadingView.setVisibility(View.GONE);
        errorView.setVisibility(View.VISIBLE);
    }

    @SuppressWarnings("unchecked")
    private void bindFaceViews() {
        page0Indicator = (ImageView) findViewById(R.id.page0_select);
        page1Indicator = (ImageView) findViewById(R.id.page1_select);
        page2Indicator = (ImageView) findViewById(R.id.page2_select);
        page3Indicator = (ImageView) findViewById(R.id.page3_select);

        pageIndicatorLayout = (LinearLayout) findViewById(R.id.page_select);

        facePager = (ViewPager) findViewById(R.id.viewpager);
        // A limit of 3 with 4 pages keeps every face grid alive, so swiping never rebuilds a grid.
        facePager.setOffscreenPageLimit(3);
        LayoutInflater inflater = LayoutInflater.from(this);
        faceGrids = new ArrayList();
        GridView gridView;
        // 生成4个gridview供ViewPager使用
        for (int i = 1; i <= 4; i++) {
            gridView = (GridView) inflater.inflate(R.layout.face_grid, null);
            if (i == 1) {
                int[] faceImages = FaceResources.faceIcons1;
                String[] faceTexts = FaceResources.faceNames1;
                bindFaceGrid(gridView, faceImages, faceTexts);
            } else if (i == 2) {
                int[] faceImages2 = FaceResources.faceIcons2;
                String[] faceTexts2 = FaceResources.faceNames2;
                bindFaceGrid(gridView, faceImages2, faceTexts2);
            } else if (i == 3) {
                int[] faceImages3 = FaceResources.faceIcons3;
                String[] faceTexts3 = FaceResources.faceNames3;
                bindFaceGrid(gridView, faceImages3, faceTexts3);
            } else {
                int[] faceImages3 = FaceResources.faceIcons4;
                String[] faceTexts3 = FaceResources.faceNames4;
                bindFaceGrid(gridView, faceImages3, faceTexts3);
            }

            faceGrids.add(gridView);
        }

        // 设置表情ViewPager
        FacePagerAdapter mFacePagerAdapter = new FacePagerAdapter(faceGrids);

        facePager.setAdapter(mFacePagerAdapter);
        // The listener receives all four indicator views so it can mark the page now on screen.
        facePager.setOnPageChangeListener(new FacePageChangeListener(this,
                page0Indicator, page1Indicator, page2Indicator, page3Indicator));
    }

    private void bindFaceGrid(GridView gridView, final int[] iconIds,
                              final String[] iconTitles) {
        // Each grid gets its own icon and name arrays; the click listener below indexes both by
        // the tapped position.
        gridView.setAdapter(new FaceGridAdapter(activityContext, iconIds, density));
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // Positions at or past the icon count are not icons; only position 20 acts, as a
                // delete key, and only when the editor holds text. With 20 icons, position 20 is
                // the first cell past them.
                if (position >= iconIds.length) {
                    // position 20 is the delete key of the face grid
                    if (position == 20 && !StringUtils.isEmpty(commentEditor.getText().toString())) {
                        // A synthetic DEL key-down goes straight to the editor, removing the
                        // character before the cursor as a hardware backspace would.
                        KeyEvent event = new KeyEvent(KeyEvent.ACTION_DOWN,
                                KeyEvent.KEYCODE_DEL);
                        commentEditor.onKeyDown(KeyEvent.KEYCODE_DEL, event);
                    }
                } else {
                    // In this branch position is below iconIds.length, so the modulo leaves it
                    // unchanged.
                    Drawable iconDrawable = getResources().getDrawable(
                            iconIds[position % iconIds.length]);
                    // Bounds are a fixed 35 by 35 pixels, not scaled by density.
                    iconDrawable.setBounds(0, 0, 35, 35);
                    ImageSpan imageSpan = new ImageSpan(iconDrawable,
                            ImageSpan.ALIGN_BOTTOM);
                    // The span's text is the face name and the ImageSpan covers all of it, so the
                    // editor shows the picture while getText().toString() still yields the name,
                    // which is what submitComment sends.
                    SpannableString spanString = new SpannableString(iconTitles[position].substring(0,
                            iconTitles[position].length()));
                    spanString.setSpan(imageSpan, 0, iconTitles[position].length(),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    commentEditor.append(spanString);
                    System.out.println("edit的内容 = " + spanString);
                }
            }
        });
    }

    private View.OnClickListener detailTabClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switchTab(1);
        }
    };

    private View.OnClickListener commentTabClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switchTab(2);
        }
    };

    /**
     * Text that is empty after trimming gets a toast; otherwise a wait dialog opens and
     * submitComment's callback closes it.
     */
    private View.OnClickListener submitCommentListener = new View.OnClickListener() {
        @Override
        public void onClick(final View v) {
            if ("".equals(commentEditor.getText().toString().trim())) {
                Toast.makeText(DiscussTopicDetailActivity.this,
                        R.string.feedback_isNull, Toast.LENGTH_LONG).show();
            } else {
                showClockWaitDialog(R.string.submit_data);
                submitComment();
            }
        }
    };

    private View.OnClickListener faceClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            toggleFacePanel();
        }
    };

    /**
     * The keyboard and face panel are put away first so they do not sit over the photo dialog.
     */
    private View.OnClickListener photoClickListener = new View.OnClickListener() {
        @Override
        public void onClick(final View v) {
            inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
            hideFacePanel();
            showPhotoPickDialog();
        }
    };

    /**
     * Votes are refused locally once topicDetail reports an earlier vote; voteTopic sets that flag
     * on success. "1" sends an up vote and "0" a down vote.
     */
    private View.OnClickListener upClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (topicDetail.isUpDown()) {
                Toast.makeText(activityContext, R.string.topic_detail_is_up_down, Toast.LENGTH_SHORT)
                        .show();
            } else {
                showClockWaitDialog(R.string.submit_data);
                voteTopic("1");
            }
        }
    };

    private View.OnClickListener downClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (topicDetail.isUpDown()) {
                Toast.makeText(activityContext, R.string.topic_detail_is_up_down, Toast.LENGTH_SHORT)
                        .show();
            } else {
                showClockWaitDialog(R.string.submit_data);
                voteTopic("0");
            }
        }
    };

    /**
     * Returning true consumes the long press so no click follows; only the positive button clears
     * the picked file and hides the preview.
     */
    private View.OnLongClickListener deleteImageListener = new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(final View v) {
            inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
            new AlertDialog.Builder(v.getContext())
                    .setIcon(android.R.drawable.ic_dialog_info)
                    .setTitle("确定删除图片吗")
                    .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(final DialogInterface dialog, final int which) {
                            pickedImageFile = null;
                            pubImageView.setVisibility(View.GONE);
                            dialog.dismiss();
                        }
                    })
                    .setNegativeButton(R.string.cencel, new DialogInterface.OnClickListener() {
                        public void onClick(final DialogInterface dialog, final int whichButton) {
                            dialog.dismiss();
                        }
                    }).create().show();
            return true;
        }
    };

    /**
     * Any value other than 1 or 2 leaves the tabs, title and switcher unchanged.
     */
    private void switchTab(int which) {
        switch (which) {
            case 1:
                detailTab.setEnabled(false);
                commentTab.setEnabled(true);
                titleView.setText("话题详情");
                contentSwitcher.setDisplayedChild(0);
                currentTab = 1;
                break;
            case 2:
                detailTab.setEnabled(true);
                commentTab.setEnabled(false);
                titleView.setText("评论列表");
                contentSwitcher.setDisplayedChild(1);
                currentTab = 2;
                break;
        }
    }

    /**
     * Forcing the tag non-null makes toggleFacePanel take its hide branch.
     */
    private void onCommentEditorClick() {
        faceButton.setTag(1);
        toggleFacePanel();
    }

    /**
     * The tag set here is the panel's state flag, and the button icon changes to a keyboard to
     * show what the next tap brings up.
     */
    private void showFacePanel() {
        faceButton.setImageResource(R.drawable.widget_bar_keyboard);
        faceButton.setTag(1);
        facePager.setVisibility(View.VISIBLE);
        pageIndicatorLayout.setVisibility(View.VISIBLE);
    }

    /**
     * A null tag marks the panel hidden, which toggleFacePanel checks on the next tap.
     */
    private void hideFacePanel() {
        faceButton.setImageResource(R.drawable.widget_bar_face);
        faceButton.setTag(null);
        facePager.setVisibility(View.GONE);
        pageIndicatorLayout.setVisibility(View.GONE);
    }

    /**
     * Showing the panel hides the keyboard first and hiding it brings the keyboard back, so the
     * two never appear together.
     */
    private void toggleFacePanel() {
        if (faceButton.getTag() == null) {
            inputMethodManager.hideSoftInputFromWindow(commentEditor.getWindowToken(), 0);
            showFacePanel();
        } else {
            inputMethodManager.showSoftInput(commentEditor, 0);
            hideFacePanel();
        }
    }

    /**
     * Album and camera start activities with request codes 0 and 1, the values onActivityResult
     * branches on.
     */
    private void showPhotoPickDialog() {
        LayoutInflater factory = LayoutInflater.from(this);
        View dialogView = factory.inflate(R.layout.photo_pick_dialog, null);
        TextView albumButton = (TextView) dialogView.findViewById(R.id.phone_album_btn);
        TextView cameraButton = (TextView) dialogView.findViewById(R.id.phone_picture_btn);
        final Dialog dialog = new Dialog(this, R.style.dialog);
        dialog.setContentView(dialogView);
        dialog.setCancelable(true);
        dialog.show();

        albumButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // 选择图片
                dialog.cancel();
                // GET_CONTENT with an openable image type lets any picker that can return an image
                // answer, shown through a chooser.
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.setType("image/*");
                startActivityForResult(Intent.createChooser(intent, "选择图片"), 0);
            }
        });

        cameraButton.setOnClickListener(new View.OnClickListener() {

            @SuppressLint("SimpleDateFormat")
            @Override
            public void onClick(View arg0) {
                dialog.cancel();
                // 拍照
                String storageState = Environment.getExternalStorageState();
                String photoDir = "";
                if (storageState.equals(Environment.MEDIA_MOUNTED)) {
                    photoDir = Environment.getExternalStorageDirectory()
                            .getAbsolutePath() + "/ExampleCourseApp/cache/";
                    File file = new File(photoDir);
                    if (!file.exists()) {
                        file.mkdirs();
                    }
                }
                if (StringUtils.isEmpty(photoDir)) {
                    Toast.makeText(
                            DiscussTopicDetailActivity.this,
                            "无法保存照片，请检查SD卡是否挂载",
                            Toast.LENGTH_SHORT).show();
                    return;
                }

                String storageDirectory = photoDir;
                // The pattern yields a 14-digit timestamp, so the file is named osc_ followed by
                // those digits and .jpg.
                String timeStamp = new SimpleDateFormat("yyyyMMddHHmmss")
                        .format(new Date());
                String fileName = "osc_" + timeStamp + ".jpg";
                Uri imageUri = Uri.fromFile(new File(storageDirectory, fileName));
                // The camera writes the picture to the EXTRA_OUTPUT file and returns no image in
                // its result, so this path is what onActivityResult reads for request code 1.
                photoPath = storageDirectory + fileName;

                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                startActivityForResult(intent, 1);
            }
        });


    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode,
                                    final Intent data) {
        // Only RESULT_OK is handled; a cancelled pick or capture opens no dialog and changes
        // nothing.
        if (resultCode == RESULT_OK) {
            // Both handlers are created on the main thread here, so their handleMessage runs there
            // while the worker thread below posts to them.
            final Handler errHandler = new Handler() {
                public void handleMessage(final Message msg) {
                    switch (msg.what) {
                        case 0:
                            closeDialog();
                            Toast.makeText(DiscussTopicDetailActivity.this,
                                    "请选择图片文件！", Toast.LENGTH_SHORT).show();
                            break;
                    }
                }
            };
            // Message codes: 1 with a bitmap appends the uploaded image using the returned URL, 0
            // reports upload failure, and any other value is shown as a file too large.
            final Handler sucHandler = new Handler() {
                public void handleMessage(final Message msg) {
                    closeDialog();
                    if (msg.what == 1 && msg.obj != null) {
                        Toast.makeText(activityContext, "上传成功",
                                Toast.LENGTH_SHORT).show();

                        appendImage(msg.getData().getString("path"),
                                (Bitmap) msg.obj);
                    } else if (msg.what == 0) {
                        Toast.makeText(activityContext, "上传失败",
                                Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(activityContext, "文件过大",
                                Toast.LENGTH_SHORT).show();
                    }
                }
            };
            // Whichever handler receives the worker's message closes this dialog.
            showClockWaitDialog(R.string.topic_detail_uploading_wait);
            // Decoding, thumbnail creation and the upload run on this thread to keep file and
            // network work off the main thread.
            new Thread() {
                public void run() {
                    Bitmap bitmap = null;
                    if (requestCode == 0) {
                        if (data == null) {
                            errHandler.sendEmptyMessage(0);
                            return;
                        } else {
                            String photo_url = "";
                            // If resolution throws, photo_url stays an empty string and goes on to
                            // the type check below.
                            try {
                                photo_url = UriPathResolver.getPath(data.getData(),
                                        DiscussTopicDetailActivity.this);
                            } catch (PathResolveException e) {
                                e.printStackTrace();
                            }
                            photoPath = photo_url;

                            String fileName = FileUtils2.getExtension(photoPath);
                            String fileNameMimeType = FileTypeUtils.getFileType(fileName);
                            // Only a file whose extension FileTypeUtils classes as "photo"
                            // continues; anything else gets the choose-an-image toast.
                            if (!"photo".equals(fileNameMimeType)) {
                                errHandler.sendEmptyMessage(0);
                                return;
                            }

                            if (MlsApplication.isMethodsCompat(android.os.Build.VERSION_CODES.ECLAIR_MR1)) {
                                // getThumbnail is given just the file name, not the full path; a
                                // 100 by 100 decode of the full path is the fallback when it
                                // yields null.
                                String pathForDecode = FileUtils2
                                        .getFileName(photoPath);
                                bitmap = evtenia.net.mls.utils.BitmapUtils.getThumbnail(DiscussTopicDetailActivity.this, pathForDecode, 3);
                            }

                            if (bitmap == null && !StringUtils.isEmpty(photoPath)) {
                                bitmap = evtenia.net.mls.utils.BitmapUtils.decodeBitmap(photoPath, 100, 100);
                            }
                        }
                    } else if (requestCode == 1 && bitmap == null
                            && !StringUtils.isEmpty(photoPath)) {
                        bitmap = evtenia.net.mls.utils.BitmapUtils.decodeBitmap(photoPath, 100, 100);
                    }

                    // A null bitmap means no decode worked, which is reported through errHandler
                    // with the choose-an-image toast.
                    if (bitmap != null) {
                        String photoDir = Environment
                                .getExternalStorageDirectory()
                                .getAbsolutePath()
                                + "/ExampleCourseApp/cache/";
                        File file = new File(photoDir);
                        if (!file.exists()) {
                            file.mkdirs();
                        }
                        // A file already named thumb_ inside the cache folder is reused as is;
                        // otherwise the thumbnail goes to cache/thumb_ plus getCacheFileName of
                        // the original and is only created when that file is missing. Picking
                        // /DCIM/a.jpg uploads under the name thumb_a.jpg.
                        String oldPhotoPath = photoPath;
                        String fileName = FileUtils2.getFileName(oldPhotoPath);
                        String fullFileName = photoDir + fileName;
                        // reuse a cached thumbnail if there is one, otherwise create it
                        if (fileName.startsWith("thumb_")
                                && new File(fullFileName).exists()) {
                            thumbPath = fullFileName;
                            pickedImageFile = new File(thumbPath);
                        } else {
                            fileName = "thumb_" + fileName;
                            thumbPath = photoDir + "thumb_" + FileUtils2.getCacheFileName(oldPhotoPath);
                            if (new File(thumbPath).exists()) {
                                pickedImageFile = new File(thumbPath);
                            } else {
                                try {
                                    evtenia.net.mls.utils.BitmapUtils.createThumbnail(activityContext,
                                            oldPhotoPath, thumbPath, 800,
                                            80);
                                    pickedImageFile = new File(thumbPath);
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                        }

                        // The upload's string result is a code or a URL: "0" is failure, "2" maps
                        // to the too-large message, and anything else is treated as the image's
                        // URL.
                        String path = ImageUploader.upload(AppConfig.uploadUrl,
                                fileName, thumbPath, userKey);
                        Message msg = new Message();
                        if ("0".equals(path)) {
                            msg.what = 0;
                        } else if ("2".equals(path)) {
                            msg.what = 2;
                        } else {
                            msg.what = 1;
                            msg.obj = bitmap;
                            Bundle bundle = new Bundle();
                            bundle.putString("path", path);
                            msg.setData(bundle);
                        }
                        sucHandler.sendMessage(msg);
                    } else {
                        errHandler.sendEmptyMessage(0);
                    }
                }
            }.start();
        }
    }

    /**
     * The span built from the URL and bitmap is appended at the end of the editor's text, not at
     * the cursor.
     */
    private void appendImage(String url, Bitmap bit) {
        SpannableString spanString = ImageUploader.createImageSpan(url, bit);
        commentEditor.append(spanString);
    }

    public void showDetail(String message) {
        // available image width in dp, used to scale the images of the content
        int imgWidth = (int) ((topicHeader.getWidth() - (int) ((10 + 10) * density)) / getResources().getDisplayMetrics().density + 0.5f) - 16;
        String header = "<!DOCTYPE HTML PUBLIC \"-//W3C//DTD HTML 4.01 Transitional//EN\">";
        header += "<html> <head>";
        header += "<meta name=\"viewport\" content=\"width=device-width,initial-scale=1.0,maximum-scale=3\">";
        header += "<script type=\"text/javascript\">";
        header += "function refreshImg(name){";
        // refreshImg resets the src of every image whose URL contains the given name, which makes
        // it reload, then applies the same width limit.
        header += " var images=document.getElementsByTagName(\"img\"); " +
                "  if(images!=null&&images.length>0){ for(var i=0;i<images.length;i++){" +
                "if(images[i].src.indexOf(name)>-1){ images[i].src=images[i].src;" +
                "AutoResizeImage(" + imgWidth + ",0,images[i]); " +
                "} }}}";
        header += "function setImageAutoWith(){ " +
                "var images=document.getElementsByTagName(\"img\"); " +
                "if(images!=null&&images.length>0){ " +
                "for(var i=0;i<images.length;i++){ AutoResizeImage(" + imgWidth + ",0,images[i]); " +
                "} }}";
        // AutoResizeImage only shrinks: with maxHeight 0 the ratio is maxWidth / width when the
        // image is wider, else 1. A 648 px image with limit 324 gets ratio 0.5, so both sides are
        // halved.
        header += "function AutoResizeImage(maxWidth,maxHeight,objImg){ var img = new Image(); img = objImg; var hRatio; var wRatio;var Ratio = 1; var w = img.width; var h = img.height; wRatio = maxWidth / w; hRatio = maxHeight / h; if (maxWidth ==0 && maxHeight==0){Ratio = 1; }else if (maxWidth==0){ if (hRatio<1) Ratio = hRatio; }else if (maxHeight==0){ if (wRatio<1) Ratio = wRatio;}else if (wRatio<1 || hRatio<1){ Ratio = (wRatio<=hRatio?wRatio:hRatio); } if (Ratio<1){ w = w * Ratio; h = h * Ratio; }  objImg.height = h; objImg.width = w; }";
        header += "</script>";
        header += "</head>";
        // The body's onload handler applies the width limit to every image once the page has
        // loaded.
        header += "<body onload=\"setImageAutoWith()\">";
        String footer = "</body></html>";
        String bodyContent = header + message;
        String displayContent = bodyContent + footer;
        // The base URL uses the server host with a scheme picked by AppConfig.isHttp, so relative
        // image paths in the content resolve against that server.
        if (AppConfig.isHttp) {
            contentWebView.loadDataWithBaseURL("http://" + AppConfig.serverHost,
                    displayContent, "text/html", "utf-8", null);
        } else {
            contentWebView.loadDataWithBaseURL("https://" + AppConfig.serverHost,
                    displayContent, "text/html", "utf-8", null);
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only the first key-down of back is handled, so holding the key acts once.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN
                && event.getRepeatCount() == 0) {
            // Back closes layers in order: the face panel, then the expanded editor, each
            // consuming the key.
            if (facePager.getVisibility() == View.VISIBLE) {
                hideFacePanel();
                return true;
            } else if (footSwitcher.getDisplayedChild() == 1) {
                footSwitcher.setDisplayedChild(0);
                commentEditor.clearFocus();
                commentEditor.setVisibility(View.GONE);
                return true;
            } else if (topicChanged) {
                setResult(1);
                finish();
            }
        }

        return super.dispatchKeyEvent(event);
    }

    private void loadTopicDetail() {
        try {
            loading = true;

            // The request carries only the topic id and type 1, serialized to protobuf bytes and
            // posted to the detail URL.
            TrainClassRequest.AdoptRequest.Builder builder = TrainClassRequest.AdoptRequest.newBuilder();
            builder.setTopicId(topicId);
            builder.setType(1);
            TrainClassRequest.AdoptRequest request = builder.build();
            requestTask = new HttpTask(AppConfig.topicDetailUrl, null);
            requestTask.setRequestData(request.toByteArray());

            requestTask.setCallback(new RequestCallback() {

                @Override
                public void onFinish(byte[] data) {
                    loading = false;
                    closeDialog();
                    if (data != null) {
                        try {
                            TopicDetailResponse.DetailResponse response = TopicDetailResponse.DetailResponse.parseFrom(data);
                            // Status code 1 is success; any other code shows the error panel.
                            if (response.getStatus().getCode() == 1) {
                                TopicDetailBody.DetailBody body = response.getBody();
                                topicDetail = new Topic();
                                topicDetail.setTopicId(body.getTopicId());
                                topicDetail.setTitle(body.getTitle());
                                topicDetail.setTopicType(body.getTopicType());
                                topicDetail.setCreatorName(body.getCreatorName());
                                // createTime is in seconds and is multiplied by 1000 for the
                                // formatter, so 90 becomes 90000 ms; 0 shows a placeholder text
                                // instead of a date.
                                if (body.getCreateTime() == 0) {
                                    topicDetail.setCreateTime("无");
                                } else {
                                    topicDetail.setCreateTime(new SimpleDateFormat(
                                            "yyyy-MM-dd HH:mm").format(body.getCreateTime() * 1000L));
                                }
                                topicDetail.setContent(body.getContent());
                                topicDetail.setUpCount(body.getUpCount());
                                topicDetail.setCommentCount(body.getCommentCount());
                                // The image URL is the server base joined directly to the relative
                                // path from the response.
                                topicDetail.setImageUrl(AppConfig.serverUrl + body.getImagePath());
                                topicDetail.setDownCount(body.getDownCount());
                                topicDetail.setCreatorId(body.getCreatorId());
                                topicDetail.setUpDown(body.getUpDown());

                                // BitmapUtils fetches and sets the image itself, so no waiting
                                // happens here.
                                bitmapUtils.display(
                                        topicImage,
                                        topicDetail.getImageUrl());

                                topicTitleView.setText(topicDetail.getTitle());
                                authorView.setText(topicDetail.getCreatorName());
                                timeView.setText(topicDetail.getCreateTime());
                                showContent();
                                showDetail(topicDetail.getContent());
                                commentCountView.setText(String.valueOf(topicDetail.getCommentCount()));
                                // Vote counts go through StringUtils.valueOf, while the comment
                                // count uses String.valueOf.
                                upCountView.setText(StringUtils.valueOf(topicDetail.getUpCount()));
                                downCountView.setText(StringUtils.valueOf(topicDetail.getDownCount()));

                            } else {
                                showError();
                            }
                            closeDialog();
                        } catch (Exception e) {
                            e.printStackTrace();
                            closeDialog();
                            showError();
                        }
                    } else {
                        closeDialog();
                        showError();
                    }
                }

                @Override
                public void onError() {
                    closeDialog();
                    showError();
                }

                @Override
                public void onCancel() {
                    closeDialog();
                    showError();
                }
            });
            requestTask.execute(this);

        } catch (Exception e) {
            // If building or starting the request throws, the spinner is swapped for the content
            // views, which keep whatever they showed before.
            loading = false;
            closeDialog();
            showContent();
        }

    }

    private void voteTopic(final String up) {
        try {
            loading = true;

            TrainClassRequest.AdoptRequest.Builder builder = TrainClassRequest.AdoptRequest.newBuilder();
            builder.setTopicId(topicId);
            builder.setType(1);
            // Same request type as the detail load, plus the vote string "1" or "0", sent to the
            // vote URL.
            builder.setUpDown(up);
            TrainClassRequest.AdoptRequest request = builder.build();
            requestTask = new HttpTask(AppConfig.topicUpDownUrl, null);
            requestTask.setRequestData(request.toByteArray());

            requestTask.setCallback(new RequestCallback() {
                @Override
                public void onFinish(byte[] data) {
                    loading = false;
                    closeDialog();
                    if (data != null) {
                        try {
                            // Only the status part of the reply is read, parsed with the
                            // SignInResponse parser.
                            ResponseWrapper2.ResponseStatus response = SignInResponse.ResponseParser.parseFrom(data).getStatus();
                            if (response.getCode() == 1) {
                                Toast.makeText(activityContext, R.string.topic_updown_submit_success,
                                        Toast.LENGTH_SHORT).show();
                                // Success marks the topic changed and flags it voted, so later
                                // taps are refused locally; the shown count becomes the loaded
                                // count plus one, while topicDetail's count stays as loaded.
                                topicChanged = true;
                                topicDetail.setUpDown(true);
                                if ("1".equals(up)) {
                                    upCountView.setText(String.valueOf(topicDetail.getUpCount() + 1));
                                } else {
                                    downCountView.setText(String.valueOf(topicDetail.getDownCount() + 1));
                                }
                            } else if (response.getCode() == 0){
                                if ("".equals(response.getMessage())) {
                                    ToastUtils.show(R.string.topic_updown_submit_fail);
                                } else {
                                    ToastUtils.show(response.getMessage());
                                }
                            } else {
                                Toast.makeText(activityContext, R.string.topic_updown_submit_fail,
                                        Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            closeDialog();
                            Toast.makeText(activityContext, R.string.topic_updown_submit_fail,
                                    Toast.LENGTH_SHORT).show();
                        }
                    }
                    closeDialog();
                }

                @Override
                public void onError() {
                    Toast.makeText(DiscussTopicDetailActivity.this, R.string.network_error,
                            Toast.LENGTH_SHORT).show();
                    closeDialog();
                }

                @Override
                public void onCancel() {
                    closeDialog();
                }
            });
            requestTask.execute(this);

        } catch (Exception e) {
            loading = false;
        }

    }

    private void submitComment() {
        try {
            loading = true;
            SubmitCommentProto.CommentRequest.Builder builder = SubmitCommentProto.CommentRequest.newBuilder();

            builder.setTopicId(topicId);
            // The content is the editor's plain text, so face icons are sent as their name strings
            // and image spans as their underlying text.
            builder.setContent(commentEditor.getText().toString());
            // With no class id the comment is owned by the user with owner type 3; otherwise by
            // the class with owner type 1.
            if (trainId == 0) {
                builder.setOwnerId(userId);
                builder.setOwnerType(3);
            } else {
                builder.setOwnerId(trainId);
                builder.setOwnerType(1);
            }
            SubmitCommentProto.CommentRequest request = builder.build();
            requestTask = new HttpTask(AppConfig.topicCommentUrl, null);
            requestTask.setRequestData(request.toByteArray());
            requestTask.setCallback(new RequestCallback() {
                @Override
                public void onFinish(byte[] data) {
                    loading = false;
                    closeDialog();
                    if (data != null) {
                        try {
                            // As with votes, only the status of the reply is read.
                            ResponseWrapper2.ResponseStatus response = SignInResponse.ResponseParser.parseFrom(data).getStatus();
                            if (response.getCode() == 1) {
                                // On success the editor is cleared and both the local comment
                                // count and its label go up by one, so no reload is needed.
                                topicChanged = true;
                                commentEditor.setText("");
                                topicDetail.setCommentCount(topicDetail.getCommentCount() + 1);
                                commentCountView.setText(String.valueOf(topicDetail.getCommentCount()));
                                Toast.makeText(activityContext, R.string.topic_submit_success,
                                        Toast.LENGTH_SHORT).show();
                            } else if (response.getCode() == 0) {
                                Toast.makeText(activityContext, R.string.topic_submit_fail,
                                        Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(activityContext, R.string.topic_submit_fail,
                                        Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            closeDialog();
                            Toast.makeText(activityContext, R.string.topic_submit_fail,
                                    Toast.LENGTH_SHORT).show();
                        }
                    }
                    closeDialog();
                }

                @Override
                public void onError() {
                    Toast.makeText(activityContext, R.string.network_error,
                            Toast.LENGTH_SHORT).show();
                    closeDialog();
                }

                @Override
                public void onCancel() {
                    closeDialog();
                }
            });

            requestTask.execute(this);
        } catch (Exception e) {
            loading = false;
        }
    }
}
