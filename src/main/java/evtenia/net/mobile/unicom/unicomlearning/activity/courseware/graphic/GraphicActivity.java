/*
 * Builds an illustrated chapter from an ordered list of image and text entries, lets the user
 * reorder, edit and extend it, and exports it as an HTML page plus a JSON description.
 * loadIntentData seeds mediaList from the launching intent and sets the header cover. Each list
 * callback changes mediaList and then passes it back to the adapter. The image pickers, the text
 * editor and the cropper all report back through onActivityResult, routed by request code and by
 * the FROM and position extras the activity sent out. exportGraphic writes a timestamped folder
 * and opens GraphicPreviewActivity, and a broadcast registered in initData and removed in
 * onDestroy can close the screen.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.courseware.graphic;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.luck.picture.lib.entity.LocalMedia;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import evtenia.net.mobile.unicom.unicomlearning.AppConfig;
import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.activity.courseware.graphic.adapter.GraphicAdapter;
import evtenia.net.mobile.unicom.unicomlearning.base.BaseRecyclerListActivity;
import evtenia.net.mobile.unicom.unicomlearning.model.courseware.GraphicUpLoadBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.BitmapSaver;
import evtenia.net.mobile.unicom.unicomlearning.utils.FileUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.IntentLauncher;
import evtenia.net.mobile.unicom.unicomlearning.utils.UiUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.image.ImageLoader;
import evtenia.net.mobile.unicom.unicomlearning.utils.store.upload.TimeUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import evtenia.net.mobile.unicom.unicomlearning.view.picture.PictureResultUtils;

public class GraphicActivity extends BaseRecyclerListActivity{



    @BindView(R.id.screen_layout)
    LinearLayout screen_layout;
    @BindView(R.id.title_right)
    TextView title_right;

    /**
     * Header views are created in createHeaderView, not bound by ButterKnife, so they are null
     * until initViews has run.
     */
    private ImageView topImage;
    private TextView coverText, nameText;
    private LinearLayout nameLayout;
    private GraphicAdapter adapter;
    /**
     * Ordered chapter content: an entry whose isTextParagraph is true carries textContent, and any
     * other entry is an image with path and compressPath. An index into this list is the position
     * p used by every adapter callback and the number in exported image names.
     */
    private List<LocalMedia> mediaList = new ArrayList<>();

    /**
     * Compressed path of the current cover, taken from the first entry on load and replaced when a
     * new cover is picked.
     */
    private String coverPath="";
    /**
     * Index of the entry last opened for editing, -1 until then. The crop result carries no
     * position, so this field decides which entry receives the cropped file.
     */
    private int editPosition = -1;

    private String courseId = "", chapterId = "";

    /**
     * Value of the FROM extra; 1 means an earlier export is being reopened, so the cover and title
     * come from that export's folder and the TITLE extra.
     */
    private int fromType = -1;

    @Override
    protected void initViews() {

        applyLayoutStateWithTitle(2, getResources().getString(R.string.graphic));
        // createHeaderView fills topImage, coverText, nameLayout and nameText. bindClickListeners
        // and loadIntentData dereference these, so the header must exist before either of them
        // runs.
        adapter = new GraphicAdapter(activity);
        View header = this.createHeaderView();
        setupRecyclerViewWithHeaders(adapter, header, null);
        enablePullRefresh(false);
        enableLoadMore(true);
    }

    @Override
    protected void bindClickListeners() {
        super.bindClickListeners();

        coverText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tag comes back as the FROM extra of the picker result and sends it to the
                // cover branch of onActivityResult.
                openCoverPicker("FrontCoverPicture");
            }
        });

        adapter.setOnEditClickListener(new GraphicAdapter.EditClickListener() {
            @Override
            public void onItemClick(View v, int p) {

                // isAdd true makes the editor's result insert a new text entry at index p instead
                // of overwriting one. Request code 1 routes that result to the text branch.
                Bundle bundle = new Bundle();
                bundle.putInt("position", p);
                bundle.putBoolean("isAdd", true);

                IntentLauncher.startActivityForResultWithExtras(activity, GraphicEditTextActivity.class, bundle, 1);
            }
        });

        adapter.setOnAddImgClickListener(new GraphicAdapter.AddImgClickListener() {
            @Override
            public void onItemClick(View v, int p) {

                // FROM set to GraphicList and the position travel through the picker, so
                // onActivityResult inserts the chosen image at index p.
                Bundle b = new Bundle();
                b.putString("FROM", "GraphicList");
                b.putInt("position", p);

                openImagePicker(b);
            }
        });

        adapter.setOnCutUpClickListener(new GraphicAdapter.CutUpClickListener() {
            @Override
            public void onItemClick(View v, int p) {

                // Moves entry p one place earlier. setDataList follows every change to mediaList so
                // the list is redrawn.
                UiUtils.moveItem(mediaList, p, p - 1);

                adapter.setDataList(mediaList);
            }
        });

        adapter.setOnCutDownClickListener(new GraphicAdapter.CutDownClickListener() {
            @Override
            public void onItemClick(View v, int p) {

                // Moves entry p one place later, then redraws the list.
                UiUtils.moveItem(mediaList, p, p + 1);

                adapter.setDataList(mediaList);
            }
        });

        adapter.setOnDelClickListener(new GraphicAdapter.DelClickListener() {
            @Override
            public void onItemClick(View v, int p) {

                // Removes entry p; every later entry shifts down one index, which also renumbers
                // its exported image name.
                mediaList.remove(p);

                adapter.setDataList(mediaList);
            }
        });

        adapter.setOnEtClickListener(new GraphicAdapter.EtClickListener() {
            @Override
            public void onItemClick(View v, int p) {

                // Stored so the crop result, which comes back without a position, can find this
                // entry.
                editPosition = p;

                // Text entries reopen the editor with isAdd false so the result replaces that
                // paragraph; image entries go to the cropper instead.
                if (mediaList.get(p).isTextParagraph()) {

                    Bundle bundle = new Bundle();
                    bundle.putInt("position", editPosition);
                    bundle.putBoolean("isAdd", false);

                    IntentLauncher.startActivityForResultWithExtras(activity, GraphicEditTextActivity.class, bundle, 1);
                } else {
                    startCrop(mediaList.get(p).getPath());
                }
            }
        });

        nameLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Bundle bundle = new Bundle();
                // Position -2 marks the chapter title rather than a list entry; the text branch of
                // onActivityResult writes it to nameText and stops there.
                bundle.putInt("position", -2);
                bundle.putBoolean("isAdd", false);

                IntentLauncher.startActivityForResultWithExtras(activity, GraphicEditTextActivity.class, bundle, 1);
            }
        });

    }

    @Override
    protected void initData() {

        // Reads the adapter and header views, so it depends on initViews having run first.
        loadIntentData();
        screen_layout.setVisibility(View.VISIBLE);
        title_right.setVisibility(View.VISIBLE);
        title_right.setText(getResources().getString(R.string.save));

        IntentFilter quitFilter = new IntentFilter("evtenia.net.mobile.chinalifecourseware.CREATE_CHAPTER_ACTION");
        // Pairs with unregisterReceiver in onDestroy.
        registerReceiver(createChapterReceiver, quitFilter);
    }

    @Override
    @OnClick()
    public void onClick(View v) {

        // Only the save control is handled. exportGraphic hides coverText before it writes
        // anything, so the failure path shows it again before reporting the error.
        switch (v.getId()) {
            case R.id.screen_layout:
                try {
                    exportGraphic();
                } catch (IOException e) {
                    e.printStackTrace();
                    coverText.setVisibility(View.VISIBLE);
                    Toast.makeText(this, R.string.file_save_error, Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    private BroadcastReceiver createChapterReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The screen closes only when both the action and its key extra equal the action
            // string; any other value of the extra is ignored.
            if (intent.getAction().equals("evtenia.net.mobile.chinalifecourseware.CREATE_CHAPTER_ACTION")) {

                String string = intent.getStringExtra("evtenia.net.mobile.chinalifecourseware.CREATE_CHAPTER_KEY");
                if ("evtenia.net.mobile.chinalifecourseware.CREATE_CHAPTER_ACTION".equals(string)) {
                    finish();
                }
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();


        unregisterReceiver(createChapterReceiver);
        createChapterReceiver = null;
    }

    private void exportGraphic() throws IOException {

        // coverText stays hidden until the cover file has been written; the catch in onClick shows
        // it again if writing fails.
        coverText.setVisibility(View.GONE);

        // Example: a timestamp T gives the folder temporaryFileDir/T, images in
        // temporaryFileDir/T/image, the page at temporaryFileDir/T/index.html, and the local cover
        // name T.jpg.
        String fileName = TimeUtils.currentTimestamp();
        String filePath = AppConfig.temporaryFileDir + '/' + fileName;
        String folderPicturePath = AppConfig.temporaryFileDir + '/' + fileName + "/image";
        String jsonFilePath = filePath + "/html.json";
        String htmlFilePath = filePath + "/index.html";
        String coverPath = fileName + ".jpg";

        //html
        String html = "<!DOCTYPE html> <html> <head> <meta charset=\"utf-8\"/> <meta name=\"viewport\" content=\"width=device-width, initial-scale=1,user-scalable=yes\" /> </head> <body style=\"margin:0;padding:0;\">";

        // Image sources are relative to index.html, matching the files copied into its image
        // subfolder later on.
        html += " <div><img  style=\"margin-top:10px;width:100%; \" src=\"image/cover.jpg\" /></div>";
        // The chapter title is trimmed and HTML-encoded before it goes into the page.
        html += " <p class=MsoNormal style='line-height:150%'><span style='line-height:150%;font-family:宋体;font-size:24px'>" + TextUtils.htmlEncode(nameText.getText().toString().trim()) + "<span lang=EN-US></span>。</span></p>";

        //json
        GraphicUpLoadBean upLoadBean = new GraphicUpLoadBean();
        GraphicUpLoadBean.ImageChapterBean imageChapterBean = new GraphicUpLoadBean.ImageChapterBean();
        List<GraphicUpLoadBean.ImageChapterBean.ImageOrTextDataBean> data = new ArrayList<>();

        // i is the index in mediaList, so image names keep their list positions even when text
        // entries sit between them. Example: [text, image, image] produces image/1.jpg and
        // image/2.jpg, with no 0.jpg.
        for (int i = 0; i < mediaList.size(); i++) {

            GraphicUpLoadBean.ImageChapterBean.ImageOrTextDataBean imageOrTextDataBean = new GraphicUpLoadBean.ImageChapterBean.ImageOrTextDataBean();
            if (mediaList.get(i).isTextParagraph()) {
                imageOrTextDataBean.setTitle(mediaList.get(i).getTextContent());
                imageOrTextDataBean.setType("T");

                String text = mediaList.get(i).getTextContent();
                html += "<p class=MsoNormal style='line-height:150%'><span style='line-height:150%;font-family:宋体;font-size:16px'>" + (text == null ? null : TextUtils.htmlEncode(text)) + "<span lang=EN-US></span>。</span></p>";
            } else {
                imageOrTextDataBean.setType("I");
                imageOrTextDataBean.setImageName("/image/" + String.valueOf(i) + ".jpg");

                html += "<div><img  style=\"margin-top:10px;width:100%; \" src=\"image/" + String.valueOf(i) + ".jpg\" /></div>";
            }

            data.add(imageOrTextDataBean);
        }

        GraphicUpLoadBean.ImageChapterBean.CoverDataBean coverDataBean = new GraphicUpLoadBean.ImageChapterBean.CoverDataBean();
        coverDataBean.setType("C");
        coverDataBean.setImageName(String.valueOf("image/cover.jpg"));
        coverDataBean.setTitle(nameText.getText().toString());
        coverDataBean.setImagePath("image/cover.jpg");

        upLoadBean.setName(nameText.getText().toString());
        upLoadBean.setType("AUTO");
        upLoadBean.setCoverimg("image/cover.jpg");

        upLoadBean.setImageChapter(imageChapterBean);
        upLoadBean.getImageChapter().setCoverData(coverDataBean);
        upLoadBean.getImageChapter().setImageOrTextData(data);

        // The JSON text is handed to the preview screen in the JSON extra.
        String json = JSON.toJSONString(upLoadBean);

        // Both folders are created before any image is copied into them.
        FileUtils.makeDirs(filePath);
        FileUtils.makeDirs(folderPicturePath);

        //图片
        for (int i = 0; i < mediaList.size(); i++) {
            if (!mediaList.get(i).isTextParagraph()) {
                // The copy source is compressPath, which is why the crop result sets compressPath
                // as well as path.
                FileUtils.copyFile(mediaList.get(i).getCompressPath(),folderPicturePath + "/" + i + ".jpg");
            }
        }

        //封面图片
        coverPath = coverPath + "/";
        // The cover is a bitmap of topImage as it is displayed, not the picked file. It is saved
        // through BitmapSaver, copied to image/cover.jpg, and then the saved file is deleted.
        BitmapSaver.saveBitmap(BitmapSaver.getViewBitmap(topImage), activity, filePath, coverPath);
        FileUtils.copyFile(filePath + coverPath,folderPicturePath + "/cover.jpg");
        FileUtils.deleteFile(filePath + coverPath);


        coverText.setVisibility(View.VISIBLE);

        //生成html文件
        html += "</body></html>";
        // The page is closed and written only after every image is in place.
        FileUtils.writeText(FileUtils.createFile(htmlFilePath),html);

        // The preview screen gets the folder path, the timestamp, the JSON, the page path and the
        // course and chapter ids, with the media list under extra_result_media.
        Intent intent = new Intent(activity, GraphicPreviewActivity.class);
        Bundle b = new Bundle();
        b.putString("FILE_NAME", filePath);
        b.putString("TIME", fileName);
        b.putString("JSON", json);
        b.putString("HTML_PATH", htmlFilePath);

        b.putString("COURSE_ID", courseId);
        b.putString("CHAPTER_ID", chapterId);

        intent.putExtra("extra_result_media", (Serializable) mediaList);
        intent.putExtras(b);
        startActivity(intent);
    }

    /**
     * Folder of the export being reopened, read from the FOLER_PATH extra when FROM is 1.
     */
    String folderPath = "";

    private void loadIntentData() {

        Intent intent = getIntent();
        if (intent == null) {
            return;
        }

        mediaList.clear();

        // The list object is replaced by the one from the intent, and the adapter is given this
        // new list.
        mediaList = PictureResultUtils.getSelectedMedia(intent);

        adapter.setDataList(mediaList);

        // The intent must carry at least one selected item, because the first entry supplies the
        // initial cover.
        coverPath = mediaList.get(0).getCompressPath();
        courseId = intent.getStringExtra("COURSE_ID");
        chapterId = intent.getStringExtra("CHAPTER_ID");

        fromType = intent.getIntExtra("FROM", -1);
        String coverPath = "";
        // A reopened export shows its saved image/cover.jpg and restores its title. Otherwise the
        // header shows the first entry's original path.
        if (1 == fromType) {

            folderPath = intent.getStringExtra("FOLER_PATH");
            coverPath = folderPath + "/image/cover.jpg";

            String title = intent.getStringExtra("TITLE");
            if (title != null) {
                nameText.setText(title);
            }

        } else {

            coverPath = mediaList.get(0).getPath();

        }
        ImageLoader.loadCroppedImage(activity, coverPath, topImage);

    }

    /**
     * 创建头部对象
     */
    private View createHeaderView() {

        // The header is inflated against the content view for layout parameters but not attached,
        // because setupRecyclerViewWithHeaders adds it to the list.
        View header = LayoutInflater.from(this).inflate(R.layout.item_header_graphic, (ViewGroup) findViewById(android.R.id.content), false);

        topImage = (ImageView) header.findViewById(R.id.graphictop_img);
        nameLayout = (LinearLayout) header.findViewById(R.id.name_layout);
        coverText = (TextView) header.findViewById(R.id.cover_text);
        nameText = (TextView) header.findViewById(R.id.name_tv);

        return header;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only RESULT_OK is handled, so a cancelled picker, editor or cropper leaves the list
        // unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    String state = data.getStringExtra("FROM");
                    if ("FrontCoverPicture".equals(state)) {
                        List<LocalMedia> selectList = PictureResultUtils.getSelectedMedia(data);
                        topImage.setScaleType(ImageView.ScaleType.FIT_XY);

                        // The header shows the cropped file stretched with FIT_XY, while coverPath
                        // keeps the compressed file.
                        ImageLoader.loadFileImage(activity, selectList.get(0).getCutPath(),topImage);

                        coverPath = selectList.get(0).getCompressPath();
                    } else if ("GraphicList".equals(state)) {
                        // A missing position (-1) drops the result. Otherwise only the first
                        // selected item is inserted at p, pushing later entries down.
                        int p = data.getIntExtra("position", -1);
                        if (p == -1) {
                            return;
                        }

                        List<LocalMedia> selectList = PictureResultUtils.getSelectedMedia(data);
                        mediaList.add(p, selectList.get(0));

                        adapter.setDataList(mediaList);
                    }

                    break;

                // Text editor result. The position and isAdd values are the ones this activity
                // sent, echoed back by GraphicEditTextActivity.
                case 1:

                    if (data == null) {
                        return;
                    }

                    String content = data.getStringExtra("content");

                    int p = data.getIntExtra("position", -1);
                    if (p == -1) {
                        return;
                    }

                    if (p == -2) {
                        nameText.setText(content);
                        return;
                    }

                    Log.v("", "");

                    LocalMedia localMedia = new LocalMedia();
                    localMedia.setTextContent(content);
                    localMedia.setTextParagraph(true);

                    // Example: for [image, image] and an edit click at p = 1, inserting gives
                    // [image, text, image]. With isAdd false, entry p keeps its object but becomes
                    // a text entry with the new content.
                    if (data.getBooleanExtra("isAdd", false)) {
                        mediaList.add(p, localMedia);
                    } else {
                        mediaList.get(p).setTextContent(content);
                        mediaList.get(p).setTextParagraph(true);
                    }

                    adapter.setDataList(mediaList);

                    break;

                // 69 is UCrop's crop request code, the one startCrop uses through start(this).
                case 69:

                    Uri resultUri = UCrop.getOutput(data);

                    String pictureCut = resultUri.getPath();

                    // Both paths are replaced: compressPath is what exportGraphic copies, and path
                    // is what a later crop starts from.
                    mediaList.get(editPosition).setCompressPath(pictureCut);
                    mediaList.get(editPosition).setPath(pictureCut);

                    adapter.setDataList(mediaList);

                    break;
            }
        }
    }

    /**
     * 选择图片
     *
     * @param state 可传任意标识
     */
    protected void openCoverPicker(String state) {
        // Opens the picker under request 188 and passes state back as FROM. It differs from
        // openImagePicker only in enableCrop(true) versus enableCrop(false) and
        // withAspectRatio(16, 7) versus withAspectRatio(5, 2).
        PictureSelector.create(activity)
                .openGallery(com.luck.picture.lib.config.PictureMimeType.ofImage())
                .maxSelectNum(20)
                .minSelectNum(1)
                .imageSpanCount(4)
                .selectionMode(1)
                .previewImage(false)
                .previewVideo(false)
                .enablePreviewAudio(false)
                .compressGrade(3)
                .isCamera(false)
                .isZoomAnim(true)
                .enableCrop(true)
                .compress(true)
                .compressMode(2)
                .glideOverride(160, 160)
                .withAspectRatio(16, 7)
                .hideBottomControls(false)
                .isGif(false)
                .freeStyleCropEnabled(false)
                .circleDimmedLayer(false)
                .showCropFrame(false)
                .showCropGrid(false)
                .openClickSound(false)
                .isZoomAnim(false)
                .isDragFrame(true)
                .forResult(PictureConfig.CHOOSE_REQUEST, state);
    }

    /**
     * 选择图片
     *
     * @param b 可传任意标识
     */
    protected void openImagePicker(Bundle b) {
        // The FROM and position entries of b come back in the result data, which is how
        // onActivityResult knows where to insert the image.
        PictureSelector.create(activity)
                .openGallery(com.luck.picture.lib.config.PictureMimeType.ofImage())
                .maxSelectNum(20)
                .minSelectNum(1)
                .imageSpanCount(4)
                .selectionMode(1)
                .previewImage(false)
                .previewVideo(false)
                .enablePreviewAudio(false)
                .compressGrade(3)
                .isCamera(false)
                .isZoomAnim(true)
                .enableCrop(false)
                .compress(true)
                .compressMode(2)
                .glideOverride(160, 160)
                .withAspectRatio(5, 2)
                .hideBottomControls(false)
                .isGif(false)
                .freeStyleCropEnabled(false)
                .circleDimmedLayer(false)
                .showCropFrame(false)
                .showCropGrid(false)
                .openClickSound(false)
                .isZoomAnim(false)
                .isDragFrame(true)
                .forResult(PictureConfig.CHOOSE_REQUEST, b);
    }

    /**
     * UCrop
     */
    protected void startCrop(String path) {
        // Crops to 16:9 into a new cache file named by the current time in milliseconds, so
        // repeated crops never share an output file. Paths for which PictureMimeType.isContent(path)
        // is true are parsed as URIs, and the rest are wrapped as files.
        UCrop.Options options = new UCrop.Options();
        // The crop screen takes its toolbar, status-bar and title colours from the picture
        // library's theme attributes.
        int toolbarColor = com.luck.picture.lib.tools.AttrsUtils.getTypeValueColor(this, R.attr.picture_crop_toolbar_bg);
        int statusColor = com.luck.picture.lib.tools.AttrsUtils.getTypeValueColor(this, R.attr.picture_crop_status_color);
        int titleColor = com.luck.picture.lib.tools.AttrsUtils.getTypeValueColor(this, R.attr.picture_crop_title_color);
        options.setToolbarColor(toolbarColor);
        options.setStatusBarColor(statusColor);
        options.setToolbarWidgetColor(titleColor);
        options.setCircleDimmedLayer(false);
        options.setShowCropFrame(false);
        options.setShowCropGrid(false);
        // Output JPEG quality on UCrop's 0–100 scale.
        options.setCompressionQuality(90);
        options.setHideBottomControls(false);
        options.setFreeStyleCropEnabled(true);
        UCrop.of(com.luck.picture.lib.config.PictureMimeType.isContent(path) ? Uri.parse(path) : Uri.fromFile(new File(path)),
                Uri.fromFile(new File(getCacheDir(), System.currentTimeMillis() + ".jpg")))
                .withAspectRatio(16.0F, 9.0F)
                .withOptions(options)
                .start(this);
    }

}
