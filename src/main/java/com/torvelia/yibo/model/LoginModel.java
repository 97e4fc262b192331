/*
 * Sends member account requests to the server and keeps the locally cached member in step with the
 * replies. Each method builds a JSON body, passes it through RetrofitClient under the "member"
 * module (or "aliyunUpload" for the storage lookups) with a named action, and reports the result
 * to a listener. The current member is the static GlobalConsts.loginInfo: login sets it, logout
 * clears it, and the edit methods change it only after the server accepts, then save it again with
 * SPUtils under the key "loginInfo". Six methods check that loginInfo and its member id are
 * present and, if not, report a fixed message without sending anything, so login has to run before
 * them.
 */
package com.torvelia.yibo.model;

import com.google.gson.JsonObject;
import com.torvelia.yibo.entity.ExitBean;
import com.torvelia.yibo.entity.LoginInfo;
import com.torvelia.yibo.entity.MemberDetails;
import com.torvelia.yibo.entity.OssInfo;
import com.torvelia.yibo.entity.OssUrl;
import com.torvelia.yibo.network.CallResult;
import com.torvelia.yibo.network.OssCdnService;
import com.torvelia.yibo.network.RetrofitClient;
import com.torvelia.yibo.utils.GlobalConsts;
import com.torvelia.yibo.utils.SPUtils;

public class LoginModel {
    /**
     * Passed unchanged as the first argument of every RetrofitClient call made by this class.
     */
    private Object object;

    public LoginModel(Object object) {
        this.object = object;
    }

    public interface LoginInfoListener {
        void onSuccess(LoginInfo loginInfo);
        void onError(String message);
    }

    /**
     * DeviceType is always sent as 1. On success the reply becomes the session for the rest of the
     * app, because the other methods read GlobalConsts.loginInfo.
     */
    public void login(String phone, final String password, String deviceId, String aliyunToken, final ResponseInfoListener listener) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("Mobile", phone);
        jsonObject.addProperty("PassWord", password);
        jsonObject.addProperty("DeviceId", deviceId);
        jsonObject.addProperty("DeviceType", 1);
        jsonObject.addProperty("AliyunToken", aliyunToken);
        RetrofitClient.getResult(this.object, RetrofitClient.getRetrofitService().login("member", "MemberItemLogin", jsonObject.toString()), new CallResult<LoginInfo>() {
            @Override
            public void onSuccess(LoginInfo loginInfo) {
                if (loginInfo != null) {
                    // The plain password is kept on the cached member because changePsw later
                    // sends it as OldPassWord.
                    loginInfo.setPassword(password);
                    GlobalConsts.loginInfo = loginInfo;
                    SPUtils.setData("loginInfo", loginInfo);
                    // The first-login flag is reported as text through string concatenation. For
                    // example, a value of 2 reaches the caller as "2". changePsw sets the flag to
                    // 2.
                    listener.onSuccess(loginInfo.getIsFirstLogin() + "");
                }
            }

            @Override
            public void onFalse(String message) {
                listener.onError(message);
            }
        });
    }
    /**
     * The old password is not a parameter. It comes from the cached member, so it is whatever
     * login or an earlier changePsw stored.
     */
    public void changePsw(final String newPassword, final ResponseInfoListener listener) {
        if (GlobalConsts.loginInfo != null && GlobalConsts.loginInfo.getMemberId() != null) {
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("MemberId", GlobalConsts.loginInfo.getMemberId());
            jsonObject.addProperty("OldPassWord", GlobalConsts.loginInfo.getPassword());
            jsonObject.addProperty("PassWord", newPassword);
            RetrofitClient.getResult(this.object, RetrofitClient.getRetrofitService().request("member", "MemberItemPasswordChange", jsonObject.toString()), new CallResult<String>() {
                @Override
                public void onSuccess(String data) {
                    // The stored password is updated after the server accepts, so a second change
                    // sends the new one as OldPassWord. The first-login flag is also set to 2
                    // before the member is saved.
                    GlobalConsts.loginInfo.setPassword(newPassword);
                    GlobalConsts.loginInfo.setIsFirstLogin(2);
                    SPUtils.setData("loginInfo", GlobalConsts.loginInfo);
                    listener.onSuccess("");
                }

                @Override
                public void onFalse(String message) {
                    listener.onError(message);
                }
            });
        } else {
            listener.onError("没有会员信息，请重新登录");
        }
    }

    /**
     * Needs no session. The account is identified by phone number and verification code, and no
     * local state changes on success.
     */
    public void resetPassword(String phone, String newPassword, String code, final ResponseInfoListener listener) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("Mobile", phone);
        jsonObject.addProperty("VerificationCode", code);
        jsonObject.addProperty("PassWord", newPassword);
        RetrofitClient.getResult(this.object, RetrofitClient.getRetrofitService().request("member", "MemberItemResetPassword", jsonObject.toString()), new CallResult<String>() {
            @Override
            public void onSuccess(String data) {
                listener.onSuccess("");
            }

            @Override
            public void onFalse(String message) {
                listener.onError(message);
            }
        });
    }

    /**
     * codeType is sent unchanged as "Type". Only success or failure reaches the listener, and the
     * reply data is dropped.
     */
    public void getCode(String phone, String codeType, final ResponseInfoListener listener) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("Mobile", phone);
        jsonObject.addProperty("Type", codeType);
        RetrofitClient.getResult(this.object, RetrofitClient.getRetrofitService().request("member", "MemberItemGetCode", jsonObject.toString()), new CallResult<String>() {
            @Override
            public void onSuccess(String data) {
                listener.onSuccess("");
            }

            @Override
            public void onFalse(String message) {
                listener.onError(message);
            }
        });
    }

    /**
     * Uses the same MemberItemEdit action as changeName, changeHeadPic and changeMainStore. Only
     * the field sent beside MemberId differs; here it is Mobile plus a verification code.
     */
    public void changeAcc(final String phone, String code, final ResponseInfoListener listener) {
        if (GlobalConsts.loginInfo != null && GlobalConsts.loginInfo.getMemberId() != null) {
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("MemberId", GlobalConsts.loginInfo.getMemberId());
            jsonObject.addProperty("Mobile", phone);
            jsonObject.addProperty("VerificationCode", code);
            RetrofitClient.getResult(this.object, RetrofitClient.getRetrofitService().request("member", "MemberItemEdit", jsonObject.toString()), new CallResult<String>() {
                @Override
                public void onSuccess(String data) {
                    // The cached mobile number changes only after the server confirms, so a failed
                    // edit leaves the local copy as it was.
                    GlobalConsts.loginInfo.setMobile(phone);
                    SPUtils.setData("loginInfo", GlobalConsts.loginInfo);
                    listener.onSuccess("");
                }

                @Override
                public void onFalse(String message) {
                    listener.onError(message);
                }
            });
        } else {
            listener.onError("没有会员信息，请重新登录");
        }
    }

    public void changeName(final String name, final ResponseInfoListener listener) {
        if (GlobalConsts.loginInfo != null && GlobalConsts.loginInfo.getMemberId() != null) {
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("MemberId", GlobalConsts.loginInfo.getMemberId());
            jsonObject.addProperty("NickName", name);
            RetrofitClient.getResult(this.object, RetrofitClient.getRetrofitService().request("member", "MemberItemEdit", jsonObject.toString()), new CallResult<String>() {
                @Override
                public void onSuccess(String data) {
                    GlobalConsts.loginInfo.setNickName(name);
                    SPUtils.setData("loginInfo", GlobalConsts.loginInfo);
                    listener.onSuccess("");
                }

                @Override
                public void onFalse(String message) {
                    listener.onError(message);
                }
            });
        } else {
            listener.onError("没有会员信息，请重新登录");
        }
    }

    /**
     * Runs in two steps. The local file at picUrl is first uploaded through OssCdnService, and
     * only the value that upload reports is then sent as HeadPicture. A failure in either step
     * goes to the same listener.onError.
     */
    public void changeHeadPic(String picUrl, final ResponseInfoListener listener) {
        if (GlobalConsts.loginInfo != null && GlobalConsts.loginInfo.getMemberId() != null) {
            new OssCdnService().uploadFile(picUrl, new ResponseInfoListener() {
                @Override
                public void onSuccess(final String url) {
                    JsonObject jsonObject = new JsonObject();
                    jsonObject.addProperty("MemberId", GlobalConsts.loginInfo.getMemberId());
                    jsonObject.addProperty("HeadPicture", url);
                    // Inside the anonymous listener, object still refers to the enclosing model's
                    // field.
                    RetrofitClient.getResult(object, RetrofitClient.getRetrofitService().request("member", "MemberItemEdit", jsonObject.toString()), new CallResult<String>() {
                        @Override
                        public void onSuccess(String data) {
                            // The server receives the upload result as it came back, but the
                            // cached copy gets it prefixed with the "cdn_url" setting, or a
                            // built-in default when that setting is absent. For example, a result
                            // of "a/b.jpg" is cached as that base followed by "a/b.jpg".
                            GlobalConsts.loginInfo.setHeadPicture(GlobalConsts.setting("cdn_url", "https://cdn.media-store.example/") + url);
                            SPUtils.setData("loginInfo", GlobalConsts.loginInfo);
                            listener.onSuccess("");
                        }

                        @Override
                        public void onFalse(String message) {
                            listener.onError(message);
                        }
                    });
                }

                @Override
                public void onError(String message) {
                    listener.onError(message);
                }
            });
        } else {
            listener.onError("没有会员信息，请重新登录");
        }
    }

    /**
     * position must be a valid index into the cached store list. The same index picks the StoreId
     * to send and, after success, the entry to remove.
     */
    public void exitTeam(final int position, final ResponseInfoListener listener) {
        if (GlobalConsts.loginInfo != null && GlobalConsts.loginInfo.getMemberId() != null) {
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("MemberId", GlobalConsts.loginInfo.getMemberId());
            jsonObject.addProperty("StoreId", GlobalConsts.loginInfo.getStore().get(position).getStoreId());
            RetrofitClient.request(this.object, RetrofitClient.getRetrofitService().exitTeam("member", "MemberItemExitStore", jsonObject.toString()), new CallResult<ExitBean>() {
                @Override
                public void onSuccess(ExitBean exitBean) {
                    GlobalConsts.loginInfo.getStore().remove(position);
                    // When the reply names a main store, the cached store id and key switch to it.
                    // Otherwise they keep their previous values.
                    if (exitBean.getMainStoreId()!=null){
                        GlobalConsts.loginInfo.setStoreId(exitBean.getMainStoreId());
                        GlobalConsts.loginInfo.setStoreKey(exitBean.getStoreKey());
                    }
                    SPUtils.setData("loginInfo", GlobalConsts.loginInfo);
                    listener.onSuccess("");
                }

                @Override
                public void onFalse(String message) {
                    listener.onError(message);
                }
            });
        } else {
            listener.onError("没有会员信息，请重新登录");
        }
    }

    public interface OssInfoListener {
        void onSuccess(OssInfo info);

        void onError(String message);
    }

    /**
     * No request body is sent. The OssInfo from the "STSGet" action is handed straight to the
     * listener, and nothing is cached.
     */
    public void getOssInfo(final OssInfoListener listener) {
        RetrofitClient.getResult(this.object, RetrofitClient.getRetrofitService().getOssInfo("aliyunUpload", "STSGet"), new CallResult<OssInfo>() {
            @Override
            public void onSuccess(OssInfo ossInfo) {
                listener.onSuccess(ossInfo);
            }

            @Override
            public void onFalse(String message) {
                listener.onError(message);
            }
        });
    }

    public interface OssUrlListener {
        void onSuccess(OssUrl url);

        void onError(String message);
    }

    /**
     * objectUrl is sent as "Object". The returned OssUrl is passed through unchanged.
     */
    public void getOssUrl(String objectUrl, final OssUrlListener listener) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("Object", objectUrl);
        RetrofitClient.getResult(this.object, RetrofitClient.getRetrofitService().getOssUrl("aliyunUpload", "FileGetUrl", jsonObject.toString()), new CallResult<OssUrl>() {
            @Override
            public void onSuccess(OssUrl url) {
                listener.onSuccess(url);
            }

            @Override
            public void onFalse(String message) {
                listener.onError(message);
            }
        });
    }

    /**
     * After success, the id and key of the store at position are copied into the top-level store
     * fields. These are the same fields exitTeam overwrites from its reply.
     */
    public void changeMainStore(final int position, final ResponseInfoListener listener) {
        if (GlobalConsts.loginInfo != null && GlobalConsts.loginInfo.getMemberId() != null) {
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("MemberId", GlobalConsts.loginInfo.getMemberId());
            jsonObject.addProperty("StoreId", GlobalConsts.loginInfo.getStore().get(position).getStoreId());
            RetrofitClient.getResult(this.object, RetrofitClient.getRetrofitService().request("member", "MemberItemEdit", jsonObject.toString()), new CallResult<String>() {
                @Override
                public void onSuccess(String data) {
                    GlobalConsts.loginInfo.setStoreId(GlobalConsts.loginInfo.getStore().get(position).getStoreId());
                    GlobalConsts.loginInfo.setStoreKey(GlobalConsts.loginInfo.getStore().get(position).getStoreKey());
                    SPUtils.setData("loginInfo", GlobalConsts.loginInfo);
                    listener.onSuccess("");
                }

                @Override
                public void onFalse(String message) {
                    listener.onError(message);
                }
            });
        } else {
            listener.onError("没有会员信息，请重新登录");
        }
    }

    /**
     * The reply is a LoginInfo, but it is discarded. No session is stored, so
     * GlobalConsts.loginInfo stays as it was.
     */
    public void register(String phone, String password, String code, final ResponseInfoListener listener) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("Mobile", phone);
        jsonObject.addProperty("VerificationCode", code);
        jsonObject.addProperty("PassWord", password);
        RetrofitClient.getResult(this.object, RetrofitClient.getRetrofitService().register("member", "MemberItemRegister", jsonObject.toString()), new CallResult<LoginInfo>() {
            @Override
            public void onSuccess(LoginInfo loginInfo) {
                listener.onSuccess("");
            }

            @Override
            public void onFalse(String message) {
                listener.onError(message);
            }
        });
    }

    /**
     * Unlike the guarded methods, this reads the member id without checking, so
     * GlobalConsts.loginInfo must already be set or a NullPointerException is thrown before any
     * request.
     */
    public void getMemberItemDetail(String mobile, final ResponseInfoListener listener) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("Mobile", mobile);
        jsonObject.addProperty("MemberId", GlobalConsts.loginInfo.getMemberId());
        RetrofitClient.getResult(this.object, RetrofitClient.getRetrofitService().getMemberItemDetail("member", "MemberItemDetail", jsonObject.toString()), new CallResult<MemberDetails>() {
            @Override
            public void onSuccess(MemberDetails memberDetails) {
                // Only the main point balance is copied from the details into the cached member
                // before it is saved again.
                GlobalConsts.loginInfo.setPoint(memberDetails.getMainPoint());
                SPUtils.setData("loginInfo", GlobalConsts.loginInfo);
                listener.onSuccess("");
            }

            @Override
            public void onFalse(String message) {
                listener.onError(message);
            }
        });
    }

    /**
     * Clears both the in-memory and the saved member. After this, every guarded method reports the
     * fixed message until login runs again.
     */
    public void logout(){
        GlobalConsts.loginInfo = null;
        SPUtils.clear("loginInfo");
    }
}
