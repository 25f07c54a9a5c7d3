/*
 * Checks how StringTools writes values into a TextView, its phone, password and IMEI checks, and
 * the labels that StringTools and OrderStateUtil give for withdrawal and order state codes.
 */
package com.melmera.campuswashingbusiness.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StringToolsTest {

    @Test
    public void setTextViewValuePrefixesValuesAndBlanksEmptyOnes() {
        TextView tv = new TextView(RuntimeEnvironment.getApplication());
        // The Double is shown in its plain string form after the prefix, so 12.5 becomes "¥12.5"
        // and is not padded to two decimals.
        StringTools.setTextViewValue(tv, 12.5, "¥");
        assertEquals("¥12.5", tv.getText().toString());
        StringTools.setTextViewValue(tv, null, "¥");
        assertEquals("", tv.getText().toString());
        // An empty value blanks the view instead of showing the prefix on its own.
        StringTools.setTextViewValue(tv, "", "余额");
        assertEquals("", tv.getText().toString());
    }

    @Test
    public void checks() {
        assertTrue(StringTools.checkPhone("13800138000"));
        // An 11-digit number beginning 13 passes, one beginning 12 does not, and 10 digits fail on
        // length alone.
        assertFalse(StringTools.checkPhone("12800138000"));
        assertFalse(StringTools.checkPhone("1380013800"));
        assertFalse(StringTools.checkPhone(null));

        // A password needs both letters and digits and 6 to 12 characters, so letters only, digits
        // only, "ab12" with 4 characters and a 13-character value all fail.
        assertTrue(StringTools.checkPassword("abc123"));
        assertFalse(StringTools.checkPassword("abcdef"));
        assertFalse(StringTools.checkPassword("123456"));
        assertFalse(StringTools.checkPassword("ab12"));
        assertFalse(StringTools.checkPassword("abcdef1234567"));

        // Fifteen digits pass, while fourteen digits, or letters with a space, fail.
        assertTrue(StringTools.checkimei("860123456789012"));
        assertFalse(StringTools.checkimei("86012345678901"));
        assertFalse(StringTools.checkimei("washer 1"));
    }

    @Test
    public void stateNames() {
        assertEquals("审核中", StringTools.getWithdrawalState("0"));
        assertEquals("已到账", StringTools.getWithdrawalState("2"));
        assertEquals("提现失败", StringTools.getWithdrawalState("4"));
        // OrderStateUtil takes int states, unlike the string codes of getWithdrawalState, and is
        // checked here only at sample values from 100 to 2099.
        assertEquals("待支付", OrderStateUtil.getSateName(100));
        assertEquals("支付超时", OrderStateUtil.getSateName(401));
        assertEquals("已支付", OrderStateUtil.getSateName(500));
        assertEquals("已完成", OrderStateUtil.getSateName(1000));
        assertEquals("已退款", OrderStateUtil.getSateName(2099));
    }
}
