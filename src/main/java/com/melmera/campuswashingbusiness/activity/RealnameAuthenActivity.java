/*
 * Shows and submits a real-name verification form that has three verification types: personal (1),
 * enterprise (2) and individual business (3). initdata loads any existing record into the form and
 * the shared fields. The user can then switch the type, pick a card validity type and date range,
 * and capture or choose photos. Photos go through a permission request, the camera or gallery, a
 * UCrop crop and a file upload, and the returned URL is stored in the field for the image view
 * that was tapped. UploadData posts only the fields for the current verifyType, and includes the
 * record id when one was loaded, then closes the screen on success.
 */
package com.melmera.campuswashingbusiness.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.longsh.optionframelibrary.OptionBottomDialog;
import com.longsh.optionframelibrary.OptionMaterialDialog;
import com.yalantis.ucrop.UCrop;
import com.melmera.campuswashingbusiness.R;
import com.melmera.campuswashingbusiness.base.BaseActivity;
import com.melmera.campuswashingbusiness.base.BaseCallBack;
import com.melmera.campuswashingbusiness.bean.BaseBean;
import com.melmera.campuswashingbusiness.bean.VerifyDetailBean;
import com.melmera.campuswashingbusiness.http.HttpRequest;
import com.melmera.campuswashingbusiness.http.Url;
import com.melmera.campuswashingbusiness.utils.LoadImage;
import com.melmera.campuswashingbusiness.utils.SPUtils;
import com.melmera.campuswashingbusiness.utils.StringTools;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Acts as its own EasyPermissions callback, so the photo flow can only continue from
 * onPermissionsGranted after the 2001 request made in click.
 */
public class RealnameAuthenActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks {


    @BindView(R.id.iv_idcard_bg)
    ImageView iv_idcard_bg;
    @BindView(R.id.iv_national_bg)
    ImageView iv_national_bg;
    @BindView(R.id.tv_cagetory)
    TextView tv_cagetory;
    @BindView(R.id.tv_upload)
    TextView tv_upload;
    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom;
    @BindView(R.id.ll_bottom2)
    LinearLayout ll_bottom2;
    @BindView(R.id.tv_photo_state)
    TextView tv_photo_state;
    @BindView(R.id.et_idcardname)
    EditText et_idcardname;
    @BindView(R.id.et_idcardno)
    EditText et_idcardno;
    @BindView(R.id.et_corporation_name)
    EditText et_corporation_name;
    @BindView(R.id.et_corporation_no)
    EditText et_corporation_no;
    @BindView(R.id.tv_termtype)
    TextView tv_termtype;
    @BindView(R.id.tv_error_message)
    TextView tv_error_message;
    @BindView(R.id.tv_term_day)
    TextView tv_term_day;
    @BindView(R.id.rl_term_dayview)
    View rl_term_dayview;
    @BindView(R.id.rl_term_day)
    RelativeLayout rl_term_day;
    @BindView(R.id.ll_real_error)
    LinearLayout ll_real_error;

    /**
     * Built once in initTimePicker and reused for both the start-date and end-date selections,
     * with only its title changed between them.
     */
    private TimePickerView pvTime;
    /**
     * Kept only as the last confirmed start date; the pending start date between the two picker
     * steps lives in times_.
     */
    private String startTime;
    private String endTime;
    /**
     * Holds 1 for personal, 2 for enterprise and 3 for individual business. It is set from the
     * server in initdata or as position + 1 in the category popup. Until either happens it stays
     * 0, and UploadData then sends the company fields.
     */
    private int verifyType;
    /**
     * These are uploaded image URLs, not local paths. They are filled from the server record or
     * from uploadImage and sent as-is by UploadData.
     */
    private String idCardFont; //身份证正面照
    private String idCardReverse;//身份证反面照
    private String companyLicense; //营业执照
    /**
     * Kept as a string ("1" or "2") so the server value converted in initdata and the literal set
     * in the validity popup share one form.
     */
    private String idCardExpirationType; //1短期有效 2永久有效
    /**
     * Stored as start and end joined by a bare hyphen, e.g. "2023-03-01-2033-03-01", while the
     * label shows " - " between them.
     */
    private String idCardExpirationDate;//身份证有效期
    /**
     * Records which image view started the photo flow (1 is the top image, 2 is the card reverse,
     * 0 means none yet). uploadImage reads it when the upload result arrives, possibly long after
     * the tap.
     */
    private int imagefrom = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
       setContentView(R.layout.activity_realname_authen);
      ButterKnife.bind(this);
        setTitleName("实名认证");

        // initview must run before initdata and before any tap, because click uses pvTime for the
        // term-date field.
        initview();
        initdata();
    }

    private void initdata() {
        // Requested with no parameters, so the server decides from the session which record to
        // return.
        HttpRequest.HttpRequestAsGet(RealnameAuthenActivity.this, Url.VERIFYDETAIL, null, new BaseCallBack<VerifyDetailBean>() {
            @Override
            public void onResponse(VerifyDetailBean bean) {
                // A zero code with a record fills the form for editing. A non-zero code shows the
                // first-time submit button. A zero code with no data changes nothing.
                if (bean.getCode() == 0) {
                    VerifyDetailBean.DataBean data = bean.getData();
                    if (data != null) {
                        // Once a record exists, the bottom submit button is hidden and
                        // resubmission goes through the title-right "修改资料" action, which leads to
                        // RightClick.
                        tv_upload.setVisibility(View.GONE);
                        // Saved so UploadData includes it, which makes the submission refer to the
                        // existing record instead of creating one from id -1.
                        id = data.getId();
                        // Status 4 is the rejected state; only then is the error panel shown, with
                        // the server's reason.
                        if (data.getStatus() == 4) {//驳回
                            ll_real_error.setVisibility(View.VISIBLE);
                            StringTools.setTextViewValue(tv_error_message, data.getReason(), "");
                        } else {
                            ll_real_error.setVisibility(View.GONE);
                        }
                        setTitleRightName("修改资料");
                        verifyType = data.getVerifyType();
                        switch (verifyType) {
                            case 1:
                                tv_cagetory.setText("个人认证");
                                ll_bottom.setVisibility(View.VISIBLE);
                                ll_bottom2.setVisibility(View.GONE);
                                iv_idcard_bg.setImageResource(R.mipmap.idcard_1);
                                tv_photo_state.setText("身份证");
                                // The card URLs are cached as well as displayed, so a resubmission
                                // without new photos still sends the previous images.
                                idCardFont = data.getIdCardFont();
                                idCardReverse = data.getIdCardReverse();
                                LoadImage.displayimages(data.getIdCardFont(), iv_idcard_bg);
                                LoadImage.displayimages(data.getIdCardReverse(), iv_national_bg);
                                StringTools.setTextViewValue(et_idcardname, data.getIdCardName(), "");
                                StringTools.setTextViewValue(et_idcardno, data.getIdCardNo(), "");
                                idCardExpirationType = String.valueOf(data.getIdCardExpirationType());
                                StringTools.setTextViewValue(tv_termtype, data.getIdCardExpirationType() == 1 ? "短期有效" : "永久有效", "");
                                // The date row and its divider appear only for expiration type 1
                                // (short-term); any other value hides them.
                                rl_term_day.setVisibility(data.getIdCardExpirationType() == 1 ? View.VISIBLE : View.GONE);
                                rl_term_dayview.setVisibility(data.getIdCardExpirationType() == 1 ? View.VISIBLE : View.GONE);
                                idCardExpirationDate = data.getIdCardExpirationDate();
                                StringTools.setTextViewValue(tv_term_day, data.getIdCardExpirationDate(), "");
                                break;
                            case 2:
                                tv_cagetory.setText("企业认证");
                                ll_bottom.setVisibility(View.GONE);
                                ll_bottom2.setVisibility(View.VISIBLE);
                                iv_idcard_bg.setImageResource(R.mipmap.shopcard_bg);
                                tv_photo_state.setText("营业执照");
                                companyLicense = data.getCompanyLicense();
                                LoadImage.displayimages(data.getCompanyLicense(), iv_idcard_bg);
                                StringTools.setTextViewValue(et_corporation_name, data.getCompanyName(), "");
                                StringTools.setTextViewValue(et_corporation_no, data.getCompanyUsci(), "");
                                break;
                            // Same handling as enterprise except for the label; both types show
                            // the single licence image and the company fields.
                            case 3:
                                tv_cagetory.setText("个体工商户");
                                ll_bottom.setVisibility(View.GONE);
                                ll_bottom2.setVisibility(View.VISIBLE);
                                iv_idcard_bg.setImageResource(R.mipmap.shopcard_bg);
                                tv_photo_state.setText("营业执照");
                                companyLicense = data.getCompanyLicense();
                                LoadImage.displayimages(data.getCompanyLicense(), iv_idcard_bg);
                                StringTools.setTextViewValue(et_corporation_name, data.getCompanyName(), "");
                                StringTools.setTextViewValue(et_corporation_no, data.getCompanyUsci(), "");

                                break;
                        }
                    }
                } else {
                    tv_upload.setVisibility(View.VISIBLE);
                    ll_real_error.setVisibility(View.GONE);
                }
            }
            @Override
            public void onError(String errorMessage) {
            }
        });
    }

    /**
     * Asks for confirmation before resubmitting. The confirm button dismisses the dialog first and
     * then calls UploadData, which opens its own progress dialog.
     */
    public void RightClick(View view){
        OptionMaterialDialog mMaterialDialog = new OptionMaterialDialog(this);
        mMaterialDialog.setTitle("提示")
                .setMessage( "确定要修改资料吗？")
                .setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mMaterialDialog.dismiss();
                        UploadData();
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

    private void initview() {
        initTimePicker();
    }

    /**
     * A tap on an image only records the target in imagefrom and asks for the camera and storage
     * permissions; the source chooser itself appears from onPermissionsGranted.
     */
    @OnClick({R.id.iv_idcard_bg, R.id.iv_national_bg, R.id.tv_cagetory, R.id.tv_upload, R.id.tv_term_day,R.id.tv_termtype})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.iv_idcard_bg:
                imagefrom = 1;
                EasyPermissions.requestPermissions(this, "为保证正常使用，请允许权限", 2001, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
                break;
            case R.id.iv_national_bg:
                imagefrom = 2;
                EasyPermissions.requestPermissions(this, "为保证正常使用，请允许权限", 2001, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
                break;
            case R.id.tv_cagetory:
                // The list order matters: showPopwindown maps item position to verifyType as
                // position + 1, so these three items become 1, 2 and 3.
                List<String> ls = new ArrayList<>();
                ls.add("个人");
                ls.add("企业");
                ls.add("个体工商户");
                showPopwindown(v, ls);
                break;
            case R.id.tv_term_day:
                // Each tap starts with the start-date title; onTimeSelect then retitles the picker
                // and reopens it for the end date.
                pvTime.setTitleText("选择开始时间");
                pvTime.show();
                break;
            case R.id.tv_termtype:
                // The validity popup maps position 0 to type "1" (short-term) and position 1 to
                // type "2" (permanent), so this order must match.
                List<String> ls2 = new ArrayList<>();
                ls2.add("短期有效");
                ls2.add("永久有效");
                showPopwindownidcardtype(v, ls2);
                break;
            case R.id.tv_upload:
                // Used only for the first submission; after a record is loaded this button is
                // hidden and RightClick calls the same method.
                UploadData();
                break;
        }
    }

    /**
     * All four text fields are read every time, but only the ones for verifyType go into the map.
     * Type 1 sends the name, number, both card image URLs and the validity fields; any other value
     * sends the company name, USCI and licence URL. No field is checked locally, so empty values
     * are sent as they are.
     */
    private void UploadData() {
        String strcardname = et_idcardname.getText().toString();
        String strcardno = et_idcardno.getText().toString();
        String corporation_name = et_corporation_name.getText().toString();
        String corporation_no = et_corporation_no.getText().toString();

        ShowDialog();
        Map<String, Object> rawParameters = new HashMap<>();
        // The id is added only after initdata has loaded a record; without it the request carries
        // no id.
        if (id != -1) {
            rawParameters.put("id", id);
        }
        rawParameters.put("verifyType", verifyType);
        if (verifyType == 1) {
            rawParameters.put("idCardName", strcardname);
            rawParameters.put("idCardNo", strcardno);
            rawParameters.put("idCardFont", idCardFont);
            rawParameters.put("idCardReverse", idCardReverse);
            rawParameters.put("idCardExpirationType", idCardExpirationType);//有效期类型: 1短期有效 2永久有效
            rawParameters.put("idCardExpirationDate", idCardExpirationDate);
        } else {
            rawParameters.put("companyName", corporation_name);
            rawParameters.put("companyUsci", corporation_no);
            rawParameters.put("companyLicense", companyLicense);
        }
        HttpRequest.HttpRequestAsPost(RealnameAuthenActivity.this, Url.USERVERIFY, rawParameters, new BaseCallBack<BaseBean>() {
            @Override
            public void onError(String errorMessage) {
                DismissDialog();
                ToastLong(errorMessage);
            }

            @Override
            public void onResponse(BaseBean bean) {
                DismissDialog();
                // Code 0 shows a confirmation and closes the screen. Any other code keeps the form
                // open and shows the server's message.
                if(bean.getCode()==0){
                    ToastLong("实名认证资料已提交");
                    finish();
                }else{
                    ToastLong(bean.getMessage());
                }
            }
        });
    }


    /**
     * Configures a year-month-day picker whose single confirm callback is used twice in a row,
     * first for the start and then for the end of the card validity period.
     */
    private void initTimePicker() {

        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        // These two calendars bound the dates the picker will offer; selectedDate (now) is the
        // initial position.
        startDate.set(2022, 1, 1);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2099, 12, 31);
        //第一次选择开始时间，第二次选择结束时间

        pvTime = new TimePickerBuilder(RealnameAuthenActivity.this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // An empty times_ means this confirmation is the start date. For example,
                // confirming 2023-03-01 stores it in times_ and reopens the picker; confirming
                // 2033-03-01 next shows "2023-03-01 - 2033-03-01" and stores
                // "2023-03-01-2033-03-01".
                if (TextUtils.isEmpty(times_)) {
                    times_ = new SimpleDateFormat("yyyy-MM-dd").format(date);
                    pvTime.setTitleText("选择结束时间");
                    // The 500 ms delay lets the picker finish dismissing after the confirm before
                    // it is shown again for the end date.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            pvTime.show();
                        }
                    }, 500);
                } else {
                    startTime = times_;
                    endTime = new SimpleDateFormat("yyyy-MM-dd").format(date);
                    tv_term_day.setText(startTime + " - " + endTime);
                    tv_term_day.setTextColor(Color.parseColor("#333333"));
                    idCardExpirationDate = startTime + "-" + endTime;
                    // Clearing times_ makes the next tap on the term field start again with a
                    // start date.
                    times_ = "";
                }
            }


        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(true)
                .setDividerColor(Color.parseColor("#F0F0F0"))
                .setSubmitColor(Color.parseColor("#F0A258"))
                .setCancelColor(Color.parseColor("#333333"))
                .setTitleSize(16)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setDecorView(null)
                .build();


    }


    /**
     * Handles three steps of the photo flow. Request 1 (gallery) and request 2 (camera) both feed
     * UCrop, and the crop result goes to uploadImage; a UCrop error is shown as a toast.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1) {//系统相册返回
            // For the gallery, only a null intent is checked, not the result code, so a cancelled
            // pick without data skips cropping.
            if (data != null) {
                Uri sourceUri = data.getData();
                // The crop output goes to the app's internal files directory under a name built
                // from the stored user id and the current millisecond time, so each crop writes a
                // new file.
                Uri destinationUri = Uri.fromFile(new File(getApplicationContext().getFilesDir().getAbsolutePath(), "android_" + SPUtils.get(RealnameAuthenActivity.this, "userid", 0) + "_" + System.currentTimeMillis() + ".jpg"));

                UCrop.of(sourceUri, destinationUri)
                        .withAspectRatio(4, 3)
                        .withMaxResultSize(628, 340)
                        .start(RealnameAuthenActivity.this);
            }
        } else if (requestCode == 2 && resultCode == Activity.RESULT_OK) {//系统照相返回
            // This must be the same fixed external-storage path that onPermissionsGranted passes
            // to the camera as EXTRA_OUTPUT, since the camera result carries no URI.
            Uri sourceUri = Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "idcard.jpg"));
            Uri destinationUri = Uri.fromFile(new File(getApplicationContext().getFilesDir().getAbsolutePath(), "android_" + SPUtils.get(RealnameAuthenActivity.this, "userid", 0) + "_" + System.currentTimeMillis() + ".jpg"));

            UCrop.of(sourceUri, destinationUri)
                    .withAspectRatio(4, 3)
                    .withMaxResultSize(628, 340)
                    .start(RealnameAuthenActivity.this);
        } else if (resultCode == Activity.RESULT_OK && requestCode == UCrop.REQUEST_CROP) {//裁剪返回
            uploadImage(UCrop.getOutput(data));
        } else if (resultCode == UCrop.RESULT_ERROR) {
            ToastLong(UCrop.getError(data).getMessage());
        }
    }

    /**
     * Uploads the cropped file and assigns the returned URL by imagefrom and verifyType. The
     * string passed to onError is the one treated as the image URL here, while onResponse only
     * closes the progress dialog.
     */
    private void uploadImage(Uri uri) {

        File file = new File(uri.getPath());
        ShowDialog();
        HttpRequest.HttpRequestAsUploadFile(RealnameAuthenActivity.this, file, new BaseCallBack<String>() {
            @Override
            public void onError(String imageUrl) {
                DismissDialog();
                // For the top image, verifyType decides the field: type 1 stores the card front,
                // and any other type stores the company licence, because the same view shows the
                // licence for types 2 and 3.
                if (imagefrom == 1) {
                    if (verifyType == 1) {
                        idCardFont = imageUrl;
                    } else {
                        companyLicense = imageUrl;
                    }
                    LoadImage.displayimages(imageUrl, iv_idcard_bg);
                } else if (imagefrom == 2) {
                    idCardReverse = imageUrl;
                    LoadImage.displayimages(imageUrl, iv_national_bg);
                }

            }

            @Override
            public void onResponse(String bean) {
                DismissDialog();

            }
        });

    }


    /**
     * Called once the 2001 permissions are granted. It offers camera (position 0) or gallery
     * (position 1), and their request codes 2 and 1 are the ones onActivityResult checks.
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        final List<String> ls = new ArrayList<>();
        ls.add("拍照");
        ls.add("从手机相册选取");
        OptionBottomDialog optionBottomDialog = new OptionBottomDialog(this, ls);
        optionBottomDialog.setItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (position == 0) {
                    Intent intent2 = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    // The camera writes its full-size photo to this fixed file, which
                    // onActivityResult then reads as the crop source.
                    Uri photoUri = Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "idcard.jpg"));
                    intent2.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                    startActivityForResult(intent2, 2);
                } else if (position == 1) {
                    Intent intent = new Intent(Intent.ACTION_PICK, null);
                    intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                    startActivityForResult(intent, 1);
                }
                // The chooser is dismissed after either choice, so the next image tap builds a new
                // one.
                optionBottomDialog.dismiss();
            }
        });
    }

    /**
     * Only a permanent denial leads anywhere, by sending the user to the app settings dialog; an
     * ordinary denial leaves the screen unchanged until the next tap.
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this).build().show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding the results lets EasyPermissions decide which of the two callbacks above to
        // call for request 2001.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }


    /**
     * Shows a full-screen list popup for the verification category. The chosen text is written
     * into the tapped label, the layout is switched, and verifyType is set. The cancel, close and
     * submit controls only dismiss the popup, so the choice takes effect on the item tap itself.
     */
    private void showPopwindown(final View view, final List<String> listbean) {
        View childview = View.inflate(this, R.layout.pop_device_type, null);
        final PopupWindow popupWindow = new PopupWindow(childview, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT, true);
        childview.findViewById(R.id.iv_cancle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        childview.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        childview.findViewById(R.id.tv_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        TextView tv_title = childview.findViewById(R.id.tv_title);
        StringTools.setTextViewValue(tv_title, "类型", "");
        ListView lv_devices_types = childview.findViewById(R.id.lv_devices_types);
        lv_devices_types.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                // The adapter reads straight from the caller's list; getItem and getItemId are not
                // used by the click handler, which indexes listbean directly.
                return listbean.size();
            }

            @Override
            public Object getItem(int position) {
                return null;
            }

            @Override
            public long getItemId(int position) {
                return 0;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // A recycled row is reused and only its title text is replaced.
                if (convertView == null) {
                    convertView = View.inflate(RealnameAuthenActivity.this, R.layout.item_category, null);
                }
                String categoty = listbean.get(position);
                TextView tv_title = convertView.findViewById(R.id.tv_title);
                StringTools.setTextViewValue(tv_title, categoty, "");
                return convertView;
            }
        });
        lv_devices_types.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
                String categoty = listbean.get(position);
                // view is the label that opened the popup, so the cast relies on the caller
                // passing the TextView tapped in click.
                StringTools.setTextViewValue((TextView) view, categoty, "");
                ((TextView) view).setTextColor(Color.parseColor("#333333"));
                popupWindow.dismiss();
                // Switching back to personal restores any cached card URLs, with the blank card
                // images as placeholders when none have been uploaded yet.
                if (position == 0) {
                    ll_bottom.setVisibility(View.VISIBLE);
                    ll_bottom2.setVisibility(View.GONE);
                    tv_photo_state.setText("身份证");
                    LoadImage.displayimages(idCardFont, iv_idcard_bg, R.mipmap.idcard_1);
                    LoadImage.displayimages(idCardReverse, iv_national_bg, R.mipmap.idcard_2);
                } else {
                    ll_bottom.setVisibility(View.GONE);
                    ll_bottom2.setVisibility(View.VISIBLE);
                    tv_photo_state.setText("营业执照");
                    // The licence background is set first and then passed as the placeholder
                    // again, so the default shows even when companyLicense is empty.
                    iv_idcard_bg.setImageResource(R.mipmap.shopcard_bg);
                    LoadImage.displayimages(companyLicense, iv_idcard_bg, R.mipmap.shopcard_bg);
                }
                // The position becomes the type code: enterprise at position 1 gives 2, and
                // individual business at position 2 gives 3. Enterprise and individual business
                // therefore share the licence layout but differ in the value sent.
                verifyType = position + 1;
            }
        });
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        // Because the popup is full screen and centred, the anchor view is used only to reach its
        // window, and the 7/112 offset shifts the popup slightly from centre.
        popupWindow.showAtLocation(view, Gravity.CENTER, 7, 112);
    }

    /**
     * 展示证件有效期类型
     */
    private void showPopwindownidcardtype(final View view, final List<String> listbean) {
        View childview = View.inflate(this, R.layout.pop_device_type, null);
        final PopupWindow popupWindow = new PopupWindow(childview, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT, true);
        childview.findViewById(R.id.iv_cancle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        childview.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        childview.findViewById(R.id.tv_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        TextView tv_title = childview.findViewById(R.id.tv_title);
        StringTools.setTextViewValue(tv_title, "类型", "");
        ListView lv_devices_types = childview.findViewById(R.id.lv_devices_types);
        lv_devices_types.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return listbean.size();
            }

            @Override
            public Object getItem(int position) {
                return null;
            }

            @Override
            public long getItemId(int position) {
                return 0;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                if (convertView == null) {
                    convertView = View.inflate(RealnameAuthenActivity.this, R.layout.item_category, null);
                }
                String categoty = listbean.get(position);
                TextView tv_title = convertView.findViewById(R.id.tv_title);
                StringTools.setTextViewValue(tv_title, categoty, "");
                return convertView;
            }
        });
        // Writes the chosen validity label into the tapped field and updates the type code and
        // date row together, so the submitted type and the visible row stay in step.
        lv_devices_types.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
                String categoty = listbean.get(position);
                StringTools.setTextViewValue((TextView) view, categoty, "");
                ((TextView) view).setTextColor(Color.parseColor("#333333"));
                popupWindow.dismiss();
                if (position == 0) {
                    // Only short-term cards show the date range row, since permanent cards have no
                    // end date to pick.
                    idCardExpirationType = "1";//短期有效
                    rl_term_day.setVisibility(View.VISIBLE);
                    rl_term_dayview.setVisibility(View.VISIBLE);
                } else {
                    // Choosing permanent hides the row but leaves idCardExpirationDate as it was.
                    idCardExpirationType = "2";
                    rl_term_day.setVisibility(View.GONE);
                    rl_term_dayview.setVisibility(View.GONE);
                }
            }
        });
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.showAtLocation(view, Gravity.CENTER, 7, 112);
    }

    /**
     * Holds the chosen start date between the two picker steps; the empty string is what
     * onTimeSelect uses to tell a start pick from an end pick.
     */
    private String times_ = "";
    private int id = -1;//已提交认证记录的id，-1表示尚未提交
}
