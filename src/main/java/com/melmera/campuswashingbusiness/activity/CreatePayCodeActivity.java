/*
 * Shows a device's pay code both as text and as a QR image. The code from the intent is appended
 * to the same scan-link prefix that the add-device scan accepts, encoded as a 480 by 480 QR
 * matrix, and copied pixel by pixel into a bitmap.
 */
package com.melmera.campuswashingbusiness.activity;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.melmera.campuswashingbusiness.R;
import com.melmera.campuswashingbusiness.base.BaseActivity;
import com.melmera.campuswashingbusiness.utils.StringTools;

/**
 * 设备支付码：把设备的支付码显示为二维码（扫码链接，与更换付款码扫描的格式一致）
 */
public class CreatePayCodeActivity extends BaseActivity {

    @BindView(R.id.iv_code)
    ImageView iv_code;
    @BindView(R.id.tv_code)
    TextView tv_code;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_pay_code);
        ButterKnife.bind(this);
        setTitleName("支付码");
        String code = getIntent().getStringExtra("code");
        StringTools.setTextViewValue(tv_code, code, "");
        try {
            // The encoded text is the prefix, then "?N=", then the code, so scanning it and
            // splitting at "?N=" gives the code back.
            BitMatrix matrix = new QRCodeWriter().encode("https://h5.haier-ioc.com/scan?N=" + code, BarcodeFormat.QR_CODE, 480, 480);
            // RGB_565 has no alpha channel, which is enough for a black-and-white image.
            Bitmap bitmap = Bitmap.createBitmap(matrix.getWidth(), matrix.getHeight(), Bitmap.Config.RGB_565);
            for (int x = 0; x < matrix.getWidth(); x++) {
                for (int y = 0; y < matrix.getHeight(); y++) {
                    // Set modules become black and all others white. For a 480 by 480 matrix this
                    // makes 230400 setPixel calls.
                    bitmap.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
                }
            }
            iv_code.setImageBitmap(bitmap);
        } catch (WriterException e) {
            // If encoding fails, the image stays empty, but the code text set above is still
            // shown.
            ToastLong("支付码生成失败");
        }
    }
}
