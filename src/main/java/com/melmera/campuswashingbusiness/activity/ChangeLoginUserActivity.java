/*
 * Lists the accounts saved under the "login_info" preference, a JSON map from user id to
 * LoginInfoBean, and switches the app to the one the user taps after a confirmation dialog.
 * Entries of type 0 carry a saved password and are logged in again with the phone number and that
 * password. Any other entry has its saved token checked by the server, and a failed check sends
 * the user to a login screen chosen by type. Both successful paths store the new "userid" and
 * "token" preferences. getUserInfo then fetches the profile, rewrites that user's entry in
 * "login_info", posts ChangeLoginEvent and closes the screen.
 */
package com.melmera.campuswashingbusiness.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.reflect.TypeToken;
import com.longsh.optionframelibrary.OptionMaterialDialog;
import com.melmera.campuswashingbusiness.R;
import com.melmera.campuswashingbusiness.adapter.ChangeUserAdapter;
import com.melmera.campuswashingbusiness.base.BaseActivity;
import com.melmera.campuswashingbusiness.base.BaseCallBack;
import com.melmera.campuswashingbusiness.bean.ChangeUserBean;
import com.melmera.campuswashingbusiness.bean.LoginBean;
import com.melmera.campuswashingbusiness.bean.LoginInfoBean;
import com.melmera.campuswashingbusiness.bean.UserInfoBean;
import com.melmera.campuswashingbusiness.constants.Events;
import com.melmera.campuswashingbusiness.http.HttpRequest;
import com.melmera.campuswashingbusiness.http.Url;
import com.melmera.campuswashingbusiness.utils.JsonUtils;
import com.melmera.campuswashingbusiness.utils.RSAUtil;
import com.melmera.campuswashingbusiness.utils.SPUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

public class ChangeLoginUserActivity extends BaseActivity {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private int pageNum=1;
    private ChangeUserAdapter adapter;
    /**
     * Backs the adapter, so the position of a tapped row indexes this list directly; it is filled
     * once in initdata and not changed afterwards.
     */
    private List<LoginInfoBean> listbean=new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_login_user);
        // Views are bound after setContentView, and initview sets the layout manager and divider
        // before initdata attaches the adapter through filldata.
        ButterKnife.bind(this);
        setTitleName("切换账号");
        initview();
        initdata();
    }

    /**
     * Starts the switch to the chosen saved account; the map built here is sent only on the
     * token-check branch, while the password branch builds its own request.
     */
    private void ChangeLogin(final LoginInfoBean bean){
        Map<String,Object> map = new HashMap<>();
        map.put("authorizationClientType","4");
        map.put("token",bean.getToken());
        map.put("userId",bean.getUserId());
        // The loading dialog opened here is dismissed by each callback that ends the switch, on
        // success or failure, whether in this method, phonePwdLogin or getUserInfo.
        ShowDialog();
        // Type 0 marks an entry saved together with a password, since getUserInfo writes type 0
        // exactly when it is given one, so that entry is logged in afresh instead of reusing its
        // token.
        if(bean.getType()==0){
            phonePwdLogin(bean);
        }else{
            HttpRequest.HttpRequestAsPost(ChangeLoginUserActivity.this, Url.CHECKTOKEN, map, new BaseCallBack<ChangeUserBean>() {
                @Override
                public void onError(String msg) {
                    DismissDialog();
                    // The saved token could not be checked, so the user must log in again on the
                    // screen matching this entry's type.
                    goLoginActivity(bean);
                }

                @Override
                public void onResponse(ChangeUserBean result) {
                    if(result.getCode()==0){
                        // The checked user id and token are saved first; the empty password tells
                        // getUserInfo to keep this entry's existing type and store no password.
                        SPUtils.put(ChangeLoginUserActivity.this,"userid",result.getData().getUserId());
                        SPUtils.put(ChangeLoginUserActivity.this,"token",result.getData().getToken());
                        getUserInfo(result.getData().getUserId(),result.getData().getToken(),"");
                    }else{
                        DismissDialog();
                        ToastLong(result.getMessage());
                        goLoginActivity(bean);
                    }
                }
            });
        }
    }

    /**
     * 手机号密码登录
     */
    private void phonePwdLogin(final LoginInfoBean bean) {

        Map<String,Object> map = new HashMap<>();
        // The RSA public key comes from the "RSA.publicKey" system property, falling back to the
        // key text embedded here.
        String publickey = System.getProperty("RSA.publicKey", "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAud4LLC2y9+jy3V7+w2vjXQZkzuw/hNOooMXSPcuI+E02PyFgo5d7MIvwUlPfU2s1qhfFmvjMNh6CsjDavcyzQukcV7egDU3EXOGqESlj2M+6jOtOeI/OyLptQexBin2UwqaYjt1QzbYWTaYc3PHTwv+EBpaagT+4vA9NNMyj3YZ7BBN0Eqfj1omNXIEp35u11CM+vMe7wzgtnhbX8N4iNq2CIeQpQm+AxjzMScPjAvK5bxyokxTLnazbGSpiOQcYZW1Y/PD5xHLnCakITloCjWhAohyg0M7V66rm4/pX3MB1H4+VRqQeNDF0SZncOPlEMbHTAwcDxWfO3b874qJHhQIDAQAB");

        // Only the phone number is encrypted on the device; the resulting bytes go into the
        // request map as a byte array.
        byte[] account = RSAUtil.encryptDataByPublicKey(bean.getUserInfoBean().getPhone().getBytes(), RSAUtil.keyStrToPublicKey(publickey));
        // The saved password is Base64 text without line breaks; decoding restores the bytes sent
        // as "password", while the undecoded text is what gets saved again on success.
        byte[] pwd = Base64.decode(bean.getPassword(), Base64.NO_WRAP);
        map.put("account",account);
        map.put("password", pwd);
        map.put("loginType", 3);
        map.put("authorizationClientType", 4);
        HttpRequest.HttpRequestAsPost(ChangeLoginUserActivity.this, Url.LOGIN, map, new BaseCallBack<LoginBean>() {

            @Override
            public void onError(String msg) {
                // A failed request only closes the dialog, leaving the list open and the stored
                // userid and token untouched.
                DismissDialog();
            }

            @Override
            public void onResponse(LoginBean result) {
                if(result.getCode()==0){
                    SPUtils.put(ChangeLoginUserActivity.this,"userid",result.getData().getUserId());
                    SPUtils.put(ChangeLoginUserActivity.this,"token",result.getData().getToken());
                    // Passing the saved password makes getUserInfo rewrite this entry as type 0
                    // with the password kept.
                    getUserInfo(result.getData().getUserId(),result.getData().getToken(),bean.getPassword());
                }else{
                    DismissDialog();
                    ToastLong(result.getMessage());
                }
            }
        });
    }

    private void goLoginActivity(LoginInfoBean bean){
        // Type 1 opens LoginForPhoneActivity and every other type opens LoginForMyPhoneActivity;
        // type 0 never reaches here from ChangeLogin because it takes the password branch.
        // Finishing closes this list.
        startActivity(new Intent(this,1==bean.getType()?LoginForPhoneActivity.class:LoginForMyPhoneActivity.class));
        finish();
    }

    /**
     * Fetches the profile of the account just logged in and records it; the request carries no
     * parameters, and userid, token and pwd are used only to rebuild the saved entry.
     */
    private void getUserInfo(int userid,String token,String pwd){
        HttpRequest.HttpRequestAsPost(ChangeLoginUserActivity.this, Url.USERINFO, null, new BaseCallBack<UserInfoBean>() {
            @Override
            public void onError(String msg) {
                DismissDialog();
            }

            @Override
            public void onResponse(UserInfoBean bean) {
                DismissDialog();
                // On a non-zero code the dialog is already gone and the screen stays open, while
                // the userid and token saved by the caller remain in place.
                if(bean.getCode()==0){
                    // Reads the whole saved map again, replacing a null parse result with an empty
                    // map, so other accounts' entries survive when it is written back.
                    Map<Integer,LoginInfoBean> map= JsonUtils.fromJson((String) SPUtils.get(ChangeLoginUserActivity.this,"login_info",""), new TypeToken<Map<Integer,LoginInfoBean>>(){}.getType());
                    if(map==null){
                        map=new HashMap<>();
                    }
                    //没有密码时不保存密码
                    if(TextUtils.isEmpty(pwd)){
                        // Without a password the entry keeps the type already saved under this
                        // user id, which therefore must already be in the map; only the token and
                        // user info are refreshed.
                        map.put(userid,new LoginInfoBean(map.get(userid).getType(),token,userid,bean.getData().getUserInfo()));
                    }else{
                        // With a password the entry becomes type 0, so the next switch to this
                        // account goes through phonePwdLogin.
                        map.put(userid,new LoginInfoBean(0,token,userid,pwd,bean.getData().getUserInfo()));
                    }
                    SPUtils.put(ChangeLoginUserActivity.this,"login_info",JsonUtils.toJson(map));
                    ToastLong("账号已切换");
                    // Lets EventBus subscribers react to the new account before this screen
                    // closes.
                    EventBus.getDefault().post(new Events.ChangeLoginEvent());
                    finish();
                }
            }
        });
    }

    private void initdata() {
        Map<Integer,LoginInfoBean> map= JsonUtils.fromJson((String) SPUtils.get(this,"login_info",""), new TypeToken<Map<Integer,LoginInfoBean>>(){}.getType());
        if(map==null){
            map=new HashMap<>();
        }
        // Rows appear in whatever order the parsed map yields its keys, and null values are
        // skipped so the adapter never receives a null entry.
        Set<Integer> set=map.keySet();
        for(Integer i  : set){
            LoginInfoBean selectbean=map.get(i);
            if(selectbean!=null){
                listbean.add(selectbean);
            }
        }
        filldata();
    }

    private void initview() {
        //列表分割线
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        DividerItemDecoration itemDecoration=new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(getResources().getDrawable(R.drawable.shape_yuanjiao6));
        recyclerView.addItemDecoration(itemDecoration);
    }

    private void filldata(){
        // The adapter and its click listener are created once; later calls only refresh the rows
        // from listbean.
        if(adapter==null){
            adapter = new ChangeUserAdapter(this,listbean);
            recyclerView.setAdapter(adapter);
            adapter.setOnItemClickListener(new ChangeUserAdapter.OnItemSelectedListener() {
                @Override
                public void onItemSelected(View v, final int position) {
                    // The current user id comes from the "userid" preference, defaulting to 0;
                    // tapping the row of the account already in use does nothing.
                    int id = (int) SPUtils.get(ChangeLoginUserActivity.this,"userid",0);
                    if(id==listbean.get(position).getUserId()){
                        return;
                    }
                    // A confirmation dialog guards the switch; closing it by the cancel button or
                    // an outside touch leaves everything unchanged.
                    final OptionMaterialDialog mMaterialDialog = new OptionMaterialDialog(ChangeLoginUserActivity.this);
                    mMaterialDialog.setTitle("提示")
                            .setMessage("确定要切换当前用户？")
                            .setPositiveButton("确定", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    mMaterialDialog.dismiss();
                                    // position still indexes listbean correctly because the list
                                    // is never changed after initdata.
                                    ChangeLogin(listbean.get(position));
                                }
                            })
                            .setNegativeButton("取消", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    mMaterialDialog.dismiss();
                                }
                            })
                            .setCanceledOnTouchOutside(true)
                            .show();

                }
            });
        }else{
            adapter.notifyDataSetChanged();
        }
    }
}
