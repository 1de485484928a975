package evtenia.net.mobile.unicom.unicomlearning.utils.httprequest;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import evtenia.net.mobile.unicom.unicomlearning.AppConst;
import evtenia.net.mobile.unicom.unicomlearning.model.NetErrorBean;
import evtenia.net.mobile.unicom.unicomlearning.model.manager.AssessNotAnswerBean;
import evtenia.net.mobile.unicom.unicomlearning.model.manager.CourseAddBean;
import evtenia.net.mobile.unicom.unicomlearning.model.manager.NoticeAddBean;
import evtenia.net.mobile.unicom.unicomlearning.model.manager.TbcCaseApproveBean;
import evtenia.net.mobile.unicom.unicomlearning.model.manager.TmUserGroupSearchBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.HttpGetParamUtil;
import evtenia.net.mobile.unicom.unicomlearning.utils.StringUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.dialog.WaitDialog;

/**
 * 简要描述：Http请求 辅助工具类，请求结果通过 Handler 以 Message 返回
 */
public class HttpTools {

    /**
     * Each request method overwrites this shared field with its own Net, so after several calls it
     * holds only the most recent request. The listeners do not read it; they use their own dialog
     * and handler.
     */
    public static Net mNet;

    /**
     * 功能：考评未答人员列表查询
     *
     * @param content  上下文
     * @param handler  接收请求返回数据
     * @param id       考评操作对象的ID
     * @param assessId 考评ID
     */
    public static void sendAssessUserNotAnswerRequest(final Activity content, final Handler handler, String id, String
            assessId, String page, String size, String name) {
        // Every method in this class follows the same order: show the wait dialog, build the
        // request, attach a listener that closes the dialog and reports to the handler, and only
        // then start the request.
        final WaitDialog mWaitDialog = new WaitDialog(content);
        mWaitDialog.show();

        // The same list goes into the query string appended to the URL and into the params
        // argument of Net.
        final List<NameValuePair> m_params = new ArrayList<NameValuePair>();
        m_params.add(new BasicNameValuePair("page", page));
        m_params.add(new BasicNameValuePair("size", size));
        m_params.add(new BasicNameValuePair("searchText", name));

        // The path is built by plain concatenation, for example ASSESS + "12" + "/users/" + "34" +
        // "/not_answer" followed by the query string from the list above.
        mNet = new Net(AppConst.ASSESS + id + "/users/" + assessId + "/not_answer" + StringUtils
                .getParamsStr(m_params), m_params, true, "GET");

        mNet.setListener(new NetListener() {

            @Override
            public void onFinish(byte[] data) {
                // The dialog is closed before any message is sent, and this happens on every path,
                // whether or not the handler gets a message.
                mWaitDialog.dismiss();
                // When the body is null, the handler receives no message at all and only the
                // dialog is closed. A caller must not wait for a reply in that case.
                if (data != null) {
                    try {
                        // The bytes are decoded with the platform default charset.
                        String str = new String(data);
                        Message msg = new Message();
                        // Code 251 marks this request's success, and msg.obj holds the parsed
                        // AssessNotAnswerBean.
                        msg.what = 251;
                        msg.obj = JSON.parseObject(str, AssessNotAnswerBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        // A body that fastjson cannot parse into the bean is reported as code 0
                        // with a null obj. This is the same code the error and cancel paths use.
                        handler.sendEmptyMessage(0);
                    }
                }
            }

            @Override
            public void onError(byte[] data, int statusCode) {
                // On error the handler gets code 0 with a NetErrorBean when the body parses, and
                // code 0 with a null obj otherwise. The statusCode is never passed on.
                mWaitDialog.dismiss();
                if (data != null) {
                    try {
                        String str = new String(data);
                        Message msg = new Message();
                        msg.what = 0;
                        msg.obj = JSON.parseObject(str, NetErrorBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
                } else {
                    handler.sendEmptyMessage(0);
                }
            }

            @Override
            public void onCancel() {
                // A cancel also reports code 0 with no obj, so the handler sees it the same way as
                // an error that has no body.
                mWaitDialog.dismiss();
                handler.sendEmptyMessage(0);
            }
        });

        mNet.requestData(content);
    }

    /**
     * 功能：考评未答人员发送消息
     *
     * @param content    上下文
     * @param handler    接收请求返回数据
     * @param id         考评操作对象的ID
     * @param paperId    试卷ID
     * @param assessId   考评ID
     * @param assessType 考评类型
     * @param name       搜索文本
     */
    public static void sendAssessUserNotAnswerSendMessageRequest(final Activity content, final Handler handler,
                                                                 String id, String paperId, String assessId, String
                                                                         assessType, String name) {
        final WaitDialog mWaitDialog = new WaitDialog(content);
        mWaitDialog.show();

        final List<NameValuePair> m_params = new ArrayList<NameValuePair>();
        // The id is sent twice: as offeringId here and as the path segment in the URL below.
        m_params.add(new BasicNameValuePair("offeringId", id));
        m_params.add(new BasicNameValuePair("pagerId", paperId));
        m_params.add(new BasicNameValuePair("assessId", assessId));
        m_params.add(new BasicNameValuePair("assessType", assessType));
        m_params.add(new BasicNameValuePair("searchText", name));
        mNet = new Net(AppConst.ASSESS + id + "/users/" + assessId + "/not_answer/send_message" + StringUtils
                .getParamsStr(m_params), m_params, true, "GET");

        mNet.setListener(new NetListener() {

            @Override
            public void onFinish(byte[] data) {
                mWaitDialog.dismiss();
                if (data != null) {
                    try {
                        new String(data);
                        Message msg = new Message();
                        // Success is signalled by code 252 alone. msg.obj stays null and the
                        // response body is not handed to the handler.
                        msg.what = 252;
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
                }
            }

            @Override
            public void onError(byte[] data, int statusCode) {
                mWaitDialog.dismiss();
                if (data != null) {
                    try {
                        String str = new String(data);
                        Message msg = new Message();
                        msg.what = 0;
                        msg.obj = JSON.parseObject(str, NetErrorBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
                } else {
                    handler.sendEmptyMessage(0);
                }
            }

            @Override
            public void onCancel() {
                mWaitDialog.dismiss();
                handler.sendEmptyMessage(0);
            }
        });

        mNet.requestData(content);
    }

    /**
     * 功能：上传
     *
     * @param content        上下文
     * @param handler        接收请求返回数据
     * @param id             班级ID
     * @param name           名称
     * @param uplodeDate     上传日期
     * @param relativePath   文件路径
     * @param originFileName 文件名称
     * @param fileSize       文件大小
     * @param fileName       名称
     */
    public static void sendTrainClassResourceUploadRequest(final Activity content, final Handler handler, String id,
                                                           String name, String uplodeDate, String relativePath,
                                                           String originFileName,
                                                           String fileSize, String fileName) {
        final WaitDialog mWaitDialog = new WaitDialog(content);
        mWaitDialog.show();

        final List<NameValuePair> m_params = new ArrayList<NameValuePair>();
        m_params.add(new BasicNameValuePair("trainingClass.id", id));
        m_params.add(new BasicNameValuePair("name", name));
        m_params.add(new BasicNameValuePair("uplodeDate", uplodeDate));
        m_params.add(new BasicNameValuePair("relativePath", relativePath));
        m_params.add(new BasicNameValuePair("originFileName", originFileName));
        m_params.add(new BasicNameValuePair("fileSize", fileSize));
        m_params.add(new BasicNameValuePair("fileName", fileName));
        // These last three entries are the same for every upload made through this method; only
        // the arguments above vary.
        m_params.add(new BasicNameValuePair("viewScopes", "BROWSE"));
        m_params.add(new BasicNameValuePair("permission", "CLASS"));
        m_params.add(new BasicNameValuePair("operationType", "PHOTOGRAPH"));

        // This uses the three-argument Net constructor, so no method string is given here, unlike
        // the GET requests above.
        mNet = new Net(AppConst.TRAIN_CLASSES_RESOURCE + "/upload" + StringUtils.getParamsStr(m_params), m_params,
                true);

        mNet.setListener(new NetListener() {

            @Override
            public void onFinish(byte[] data) {
                mWaitDialog.dismiss();
                if (data != null) {
                    try {
                        new String(data);
                        Message msg = new Message();
                        // Code 253 alone signals success; no obj is attached.
                        msg.what = 253;
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
                }
            }

            @Override
            public void onError(byte[] data, int statusCode) {
                mWaitDialog.dismiss();
                if (data != null) {
                    try {
                        String str = new String(data);
                        Message msg = new Message();
                        msg.what = 0;
                        msg.obj = JSON.parseObject(str, NetErrorBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
                } else {
                    handler.sendEmptyMessage(0);
                }
            }

            @Override
            public void onCancel() {
                mWaitDialog.dismiss();
                handler.sendEmptyMessage(0);
            }
        });

        mNet.requestData(content);
    }

    /**
     * 功能：上传
     *
     * @param content        上下文
     * @param handler        接收请求返回数据
     * @param id             资料组ID
     * @param name           名称
     * @param relativePath   文件路径
     * @param originFileName 文件名称
     * @param fileSize       文件大小
     * @param fileName       名称
     */
    public static void sendMaterialsUploadRequest(final Activity content, final Handler handler, String id, String
            name, String relativePath, String originFileName, String fileSize,
                                                  String fileName) {
        final WaitDialog mWaitDialog = new WaitDialog(content);
        mWaitDialog.show();

        final List<NameValuePair> m_params = new ArrayList<NameValuePair>();
        m_params.add(new BasicNameValuePair("name", name));
        m_params.add(new BasicNameValuePair("relativePath", relativePath));
        m_params.add(new BasicNameValuePair("originFileName", originFileName));
        m_params.add(new BasicNameValuePair("fileSize", fileSize));
        m_params.add(new BasicNameValuePair("fileName", fileName));
        // These three entries are fixed for every call; only name, path, file names and size come
        // from the caller.
        m_params.add(new BasicNameValuePair("entryOnOff", "0"));
        m_params.add(new BasicNameValuePair("summary", "CLASS"));
        m_params.add(new BasicNameValuePair("type", "course"));

        // The group id goes only into the path, never into the params list.
        mNet = new Net(AppConst.MATERIAL_GROUP + id + "/materials/upload" + StringUtils.getParamsStr(m_params),
                m_params, true);

        mNet.setListener(new NetListener() {

            @Override
            public void onFinish(byte[] data) {
                mWaitDialog.dismiss();
                if (data != null) {
                    try {
                        new String(data);
                        Message msg = new Message();
                        // Code 254 alone signals success; no obj is attached.
                        msg.what = 254;
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
                }
            }

            @Override
            public void onError(byte[] data, int statusCode) {
                mWaitDialog.dismiss();
                if (data != null) {
                    try {
                        String str = new String(data);
                        Message msg = new Message();
                        msg.what = 0;
                        msg.obj = JSON.parseObject(str, NetErrorBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
                } else {
                    handler.sendEmptyMessage(0);
                }
            }

            @Override
            public void onCancel() {
                mWaitDialog.dismiss();
                handler.sendEmptyMessage(0);
            }
        });

        mNet.requestData(content);
    }

    /**
     * 功能：成绩录入 发送消息
     *
     * @param content 上下文
     * @param handler 接收请求返回数据
     * @param id      班级ID
     */
    public static void sendTrainManagerScoresSendMessageRequest(final Activity content, final Handler handler,
                                                                String id) {
        final WaitDialog mWaitDialog = new WaitDialog(content);
        mWaitDialog.show();

        // The list stays empty because the class ID travels only in the path.
        final List<NameValuePair> m_params = new ArrayList<NameValuePair>();

        mNet = new Net(AppConst.TRAIN_MANAGER_SCORES + id + "/send_message", m_params, true, "GET");

        mNet.setListener(new NetListener() {

            @Override
            public void onFinish(byte[] data) {
                mWaitDialog.dismiss();
                if (data != null) {
                    try {
                        new String(data);
                        Message msg = new Message();
                        // Code 255 alone signals success; no obj is attached.
                        msg.what = 255;
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
                }
            }

            @Override
            public void onError(byte[] data, int statusCode) {
                mWaitDialog.dismiss();
                if (data != null) {
                    try {
                        String str = new String(data);
                        Message msg = new Message();
                        msg.what = 0;
                        msg.obj = JSON.parseObject(str, NetErrorBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
                } else {
                    handler.sendEmptyMessage(0);
                }
            }

            @Override
            public void onCancel() {
                mWaitDialog.dismiss();
                handler.sendEmptyMessage(0);
            }
        });

        mNet.requestData(content);
    }

    /**
     * 功能：编辑 通知
     *
     * @param content       上下文
     * @param handler       接收请求返回数据
     * @param noticeAddBean 请求的数据
     */
    public static void sendNoticeEditContentRequest(final Activity content, final Handler handler, NoticeAddBean
            noticeAddBean) {
        final WaitDialog mWaitDialog = new WaitDialog(content);
        mWaitDialog.show();

        final List<NameValuePair> m_params = new ArrayList<NameValuePair>();
        m_params.add(new BasicNameValuePair("id", noticeAddBean.getId()));
        m_params.add(new BasicNameValuePair("title", noticeAddBean.getTitle()));
        m_params.add(new BasicNameValuePair("content", noticeAddBean.getContent()));
        // The flag is sent as its text form via String.valueOf, for example "true".
        m_params.add(new BasicNameValuePair("isPublished", String.valueOf(noticeAddBean.isIsPublished())));
        // getNoticeBox() is dereferenced without a check, so the bean must carry a notice box or
        // this line throws before the dialog can be closed.
        m_params.add(new BasicNameValuePair("noticeBox.id", String.valueOf(noticeAddBean.getNoticeBox().getId())));

        // The notice id appears both in the path and as the "id" param.
        mNet = new Net(AppConst.NOCIE_DETAILS + noticeAddBean.getId(), m_params, true);

        mNet.setListener(new NetListener() {

            @Override
            public void onFinish(byte[] data) {
                // From here on, several methods close the dialog after the message is sent instead
                // of before. Both orders close it on every path, including a null body.
                if (data != null) {
                    try {
                        new String(data);
                        Message msg = new Message();
                        // Code 256 alone signals success; no obj is attached.
                        msg.what = 256;
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
                }
                mWaitDialog.dismiss();
            }

            @Override
            public void onError(byte[] data, int statusCode) {
                if (data != null) {
                    try {
                        String str = new String(data);
                        Message msg = new Message();
                        msg.what = 0;
                        msg.obj = JSON.parseObject(str, NetErrorBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
                } else {
                    handler.sendEmptyMessage(0);
                }
                mWaitDialog.dismiss();
            }

            @Override
            public void onCancel() {
                mWaitDialog.dismiss();
                handler.sendEmptyMessage(0);
            }
        });

        mNet.requestData(content);
    }


    /**
     * 功能：删除 通知
     *
     * @param content 上下文
     * @param handler 接收请求返回数据
     * @param ids     请求的数据 id的集合
     */
    public static void sendNoticeDeleteRequest(final Activity content, final Handler handler, String ids) {
        final WaitDialog mWaitDialog = new WaitDialog(content);
        mWaitDialog.show();

        final List<NameValuePair> m_params = new ArrayList<NameValuePair>();

        // The ids string is appended to the query exactly as given. Nothing here encodes or checks
        // it, so the caller must pass it in the form the server expects. An empty string yields a
        // bare "?ids=".
        mNet = new Net(AppConst.NOTICES + "?ids=" + ids, m_params, true, "DELETE");

        mNet.setListener(new NetListener() {

            @Override
            public void onFinish(byte[] data) {
                if (data != null) {
                    try {
                        new String(data);
                        Message msg = new Message();
                        // Code 257 alone signals success; no obj is attached.
                        msg.what = 257;
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        // For deletes, both an unreadable success body and every error path report
                        // code 907 rather than 0.
                        handler.sendEmptyMessage(907);
                    }
                }
                mWaitDialog.dismiss();
            }

            @Override
            public void onError(byte[] data, int statusCode) {
                if (data != null) {
                    try {
                        String str = new String(data);
                        Message msg = new Message();
                        // On error, the NetErrorBean travels under code 907 here rather than 0.
                        msg.what = 907;
                        msg.obj = JSON.parseObject(str, NetErrorBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(907);
                    }
                } else {
                    handler.sendEmptyMessage(907);
                }
                mWaitDialog.dismiss();
            }

            @Override
            public void onCancel() {
                // A cancelled delete still reports code 0, not 907, so the handler sees a
                // different code for cancel than for failure.
                mWaitDialog.dismiss();
                handler.sendEmptyMessage(0);
            }
        });

        mNet.requestData(content);
    }

    /**
     * 功能：删除 资料
     *
     * @param content 上下文
     * @param handler 接收请求返回数据
     * @param ids     请求的数据 id的集合
     */
    public static void sendResourceDeleteRequest(final Activity content, final Handler handler, String ids) {
        final WaitDialog mWaitDialog = new WaitDialog(content);
        mWaitDialog.show();

        final List<NameValuePair> m_params = new ArrayList<NameValuePair>();

        // This follows the same rule as the notice delete: ids is appended as is, and the empty
        // params list leaves it as the whole query.
        mNet = new Net(AppConst.TRAIN_CLASSES_RESOURCE + "?ids=" + ids, m_params, true, "DELETE");


        mNet.setListener(new NetListener() {

            @Override
            public void onFinish(byte[] data) {
                if (data != null) {
                    try {
                        new String(data);
                        Message msg = new Message();
                        // Code 258 alone signals success; no obj is attached.
                        msg.what = 258;
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        // Resource deletes share code 907 with notice deletes for every failure
                        // except cancel.
                        handler.sendEmptyMessage(907);
                    }
                }
                mWaitDialog.dismiss();
            }

            @Override
            public void onError(byte[] data, int statusCode) {
                if (data != null) {
                    try {
                        String str = new String(data);
                        Message msg = new Message();
                        msg.what = 907;
                        msg.obj = JSON.parseObject(str, NetErrorBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(907);
                    }
                } else {
                    handler.sendEmptyMessage(907);
                }
                mWaitDialog.dismiss();
            }

            @Override
            public void onCancel() {
                mWaitDialog.dismiss();
                handler.sendEmptyMessage(0);
            }
        });

        mNet.requestData(content);
    }

    /**
     * 功能：用户组设置 查询 显示的列表
     *
     * @param content 上下文
     * @param handler 接收请求返回数据
     */
    public static void sendTmUserGroupSearchRequest(final Activity content, final Handler handler, String page,
                                                    String size, String name) {
        final WaitDialog mWaitDialog = new WaitDialog(content);
        mWaitDialog.show();

        final List<NameValuePair> m_params = new ArrayList<NameValuePair>();
        m_params.add(new BasicNameValuePair("page", page));
        m_params.add(new BasicNameValuePair("size", size));
        m_params.add(new BasicNameValuePair("searchText", name));

        // Paging and search text go into the query string appended to the search URL.
        mNet = new Net(AppConst.USERGROUP_SEARCH + StringUtils.getParamsStr(m_params), m_params, true, "GET");

        mNet.setListener(new NetListener() {

            @Override
            public void onFinish(byte[] data) {
                mWaitDialog.dismiss();
                if (data != null) {
                    try {
                        String str = new String(data);
                        Message msg = new Message();
                        // Code 259 carries a parsed TmUserGroupSearchBean in msg.obj. A body that
                        // does not parse turns into code 0 instead.
                        msg.what = 259;
                        msg.obj = JSON.parseObject(str, TmUserGroupSearchBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
                }
            }

            @Override
            public void onError(byte[] data, int statusCode) {
                mWaitDialog.dismiss();
                if (data != null) {
                    try {
                        String str = new String(data);
                        Message msg = new Message();
                        msg.what = 0;
                        msg.obj = JSON.parseObject(str, NetErrorBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
                } else {
                    handler.sendEmptyMessage(0);
                }
            }

            @Override
            public void onCancel() {
                mWaitDialog.dismiss();
                handler.sendEmptyMessage(0);
            }
        });

        mNet.requestData(content);
    }

    /**
     * 功能：案例审核 批准
     *
     * @param content            上下文
     * @param handler            接收请求返回数据
     * @param tbcCaseApproveBean 请求的数据
     */
    public static void sendCaseApprovePassRequest(final Activity content, final Handler handler, TbcCaseApproveBean
            tbcCaseApproveBean) {
        final WaitDialog mWaitDialog = new WaitDialog(content);
        mWaitDialog.show();

        // Unlike the form-style calls, the request body here is the bean serialized to a JSON
        // string, and the param list passed to Net is null.
        String jsonParam = HttpGetParamUtil.getJsonParam(tbcCaseApproveBean);

        // Approve and reject post the same JSON to the same base path. Only the "/pass" or "/back"
        // suffix and the success code (260 or 261) differ between them.
        mNet = new Net(AppConst.MY_CASE_DELETE + "/pass", jsonParam, null, false, "POST");

        mNet.setListener(new NetListener() {

            @Override
            public void onFinish(byte[] data) {
                if (data != null) {
                    try {
                        new String(data);
                        Message msg = new Message();
                        // Code 260 alone signals success; no obj is attached.
                        msg.what = 260;
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
                }
                mWaitDialog.dismiss();
            }

            @Override
            public void onError(byte[] data, int statusCode) {
                if (data != null) {
                    try {
                        String str = new String(data);
                        Message msg = new Message();
                        msg.what = 0;
                        msg.obj = JSON.parseObject(str, NetErrorBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
                } else {
                    handler.sendEmptyMessage(0);
                }
                mWaitDialog.dismiss();
            }

            @Override
            public void onCancel() {
                mWaitDialog.dismiss();
                handler.sendEmptyMessage(0);
            }
        });

        mNet.requestData(content);
    }

    /**
     * 功能：案例审核 驳回
     *
     * @param content            上下文
     * @param handler            接收请求返回数据
     * @param tbcCaseApproveBean 请求的数据
     */
    public static void sendCaseApproveBackRequest(final Activity content, final Handler handler, TbcCaseApproveBean
            tbcCaseApproveBean) {
        final WaitDialog mWaitDialog = new WaitDialog(content);
        mWaitDialog.show();

        String jsonParam = HttpGetParamUtil.getJsonParam(tbcCaseApproveBean);

        // The "/back" suffix is the only difference from the approve request's URL.
        mNet = new Net(AppConst.MY_CASE_DELETE + "/back", jsonParam, null, false, "POST");

        mNet.setListener(new NetListener() {

            @Override
            public void onFinish(byte[] data) {
                if (data != null) {
                    try {
                        new String(data);
                        Message msg = new Message();
                        // Code 261 alone signals success; no obj is attached.
                        msg.what = 261;
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
                }
                mWaitDialog.dismiss();
            }

            @Override
            public void onError(byte[] data, int statusCode) {
                if (data != null) {
                    try {
                        String str = new String(data);
                        Message msg = new Message();
                        msg.what = 0;
                        msg.obj = JSON.parseObject(str, NetErrorBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
                } else {
                    handler.sendEmptyMessage(0);
                }
                mWaitDialog.dismiss();
            }

            @Override
            public void onCancel() {
                mWaitDialog.dismiss();
                handler.sendEmptyMessage(0);
            }
        });

        mNet.requestData(content);
    }


    /**
     * 功能：课程编辑
     *
     * @param content       上下文
     * @param handler       接收请求返回数据
     * @param id            培训ID
     * @param courseAddBean 请求的参数
     */
    public static void sendOfferingCourseEditRequest(final Activity content, final Handler handler, String id,
                                                     CourseAddBean courseAddBean) {
        final WaitDialog mWaitDialog = new WaitDialog(content);
        mWaitDialog.show();

        final List<NameValuePair> m_params = new ArrayList<NameValuePair>();

        // The course id appears both here and at the end of the path below.
        m_params.add(new BasicNameValuePair("id", String.valueOf(courseAddBean.getId())));
        m_params.add(new BasicNameValuePair("code", courseAddBean.getCode()));
        m_params.add(new BasicNameValuePair("name", courseAddBean.getName()));
        m_params.add(new BasicNameValuePair("imageUrl", String.valueOf(courseAddBean.getImageUrl())));
        // 用户群不为空时才添加
        if (courseAddBean.getUserGroup() != null &&
                courseAddBean.getUserGroup().getId() != 0) {
            // A user group with id 0 counts as absent: no userGroup.id key is sent at all, rather
            // than the value "0".
            m_params.add(new BasicNameValuePair("userGroup.id", String.valueOf(courseAddBean.getUserGroup().getId()
                    )));
        }
        // The numeric fields are sent as their String.valueOf text, so a value of 0 is sent as "0"
        // and is never dropped.
        m_params.add(new BasicNameValuePair("courseType", String.valueOf(courseAddBean.getCourseType())));
        m_params.add(new BasicNameValuePair("duration", String.valueOf(courseAddBean.getDuration())));
        m_params.add(new BasicNameValuePair("period", String.valueOf(courseAddBean.getPeriod())));
        m_params.add(new BasicNameValuePair("point", String.valueOf(courseAddBean.getPoint())));
        m_params.add(new BasicNameValuePair("platform", String.valueOf(courseAddBean.getPlatform())));
        m_params.add(new BasicNameValuePair("description", String.valueOf(courseAddBean.getDescription())));

        // The id argument is the offering and sits in the middle of the path. For example,
        // TRAIN_MANAGER_OFFERING + "7" + "/courses/" + "15" edits course 15 of offering 7.
        mNet = new Net(AppConst.TRAIN_MANAGER_OFFERING + id + "/courses/" + courseAddBean.getId(), m_params, true);

        mNet.setListener(new NetListener() {

            @Override
            public void onFinish(byte[] data) {
                if (data != null) {
                    try {
                        new String(data);
                        Message msg = new Message();
                        // Code 262 alone signals success; no obj is attached.
                        msg.what = 262;
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
                }
                mWaitDialog.dismiss();
            }

            @Override
            public void onError(byte[] data, int statusCode) {
                if (data != null) {
                    try {
                        String str = new String(data);
                        Message msg = new Message();
                        msg.what = 0;
                        msg.obj = JSON.parseObject(str, NetErrorBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
                } else {
                    handler.sendEmptyMessage(0);
                }
                mWaitDialog.dismiss();
            }

            @Override
            public void onCancel() {
                mWaitDialog.dismiss();
                handler.sendEmptyMessage(0);
            }
        });

        mNet.requestData(content);
    }

}
