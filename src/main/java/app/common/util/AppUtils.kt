/*
 * Stateless helpers that Kotlin or Java can call statically: number and string formatting, a
 * phone-number check, network and location queries, keyboard hiding, and a TextView routine that
 * switches between a clipped and a full paragraph. That routine keeps its state on the view under
 * the expand_text_view tag, so repeated calls on the same view alternate between the two displays.
 */
package app.common.util

import android.content.Context
import android.graphics.Color
import android.location.LocationManager
import android.net.ConnectivityManager
import android.text.Layout
import android.text.SpannableString
import android.text.Spanned
import android.text.StaticLayout
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import com.android.tbding.R

object AppUtils {
    @JvmStatic
    fun formatFloat(value: Float?) =
        if (value == null) ""
        else value.toInt().let {
            if (value == it.toFloat())
                it.toString()
            else
                value.toString()
        }


    @JvmStatic
    fun setExpandableText(tvContent: TextView, maxLine: Int, textContent: String?, margin: Int) {
        if (textContent.isNullOrEmpty()) {
            tvContent.text = textContent
            return
        }

        val textPaint = tvContent.paint;

        //计算出留给文本的宽度
        val res = tvContent.resources
        val contentWidth = res.displayMetrics.widthPixels - margin - tvContent.paddingStart - tvContent.paddingEnd

        //计算出折叠后文本的行尾坐标
        val staticLayout = StaticLayout(textContent, textPaint, contentWidth, Layout.Alignment.ALIGN_NORMAL, 1f, 0f, false);

        //如果现在的状态是折叠状态 需要对显示的内容进行裁剪显示
        val tag = tvContent.getTag(R.id.expand_text_view)
        val isExpand = tag != null && tag as Boolean

        if (staticLayout.lineCount > maxLine && !isExpand) {
            val endIndex = staticLayout.getLineStart(maxLine) - 1;

            var suffix = ("...")
            suffix += "展开"

            //折叠后文本
            val endContent = textContent.substring(0, endIndex - 2) + suffix

            //给特定文本改变样式
            val ss = SpannableString(endContent)
            // Only the last two characters, the label, get the colour and the 15dp size, so the
            // ellipsis keeps the text's own style.
            ss.setSpan(
                ForegroundColorSpan(Color.parseColor("#2276E4")), endContent.length - 2,
                endContent.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            ss.setSpan(
                AbsoluteSizeSpan(15, true), endContent.length - 2,
                endContent.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            tvContent.text = ss
            tvContent.setTag(R.id.expand_text_view, true);
        } else if (staticLayout.lineCount > maxLine && isExpand) {
            // 文字展开 最右边增加收起
            val suffix = " 收起"
            val endContent = textContent + suffix
            val ss = SpannableString(endContent)
            ss.setSpan(
                ForegroundColorSpan(Color.parseColor("#2276E4")), endContent.length - 2,
                endContent.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            ss.setSpan(
                AbsoluteSizeSpan(15, true), endContent.length - 2,
                endContent.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            tvContent.text = ss
            tvContent.setTag(R.id.expand_text_view, false)
        } else {
            tvContent.text = textContent
            tvContent.setTag(R.id.expand_text_view, false)
        }
    }

    @JvmStatic
    fun isNetworkConnected(context: Context): Boolean {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkInfo = connectivityManager.activeNetworkInfo
        // No active network counts as disconnected.
        return networkInfo?.isConnected ?: false
    }

    @JvmStatic
    fun hideKeyboard(view: View?) {
        (view?.context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.hideSoftInputFromWindow(
            view?.windowToken,
            0
        )
    }

    @JvmStatic
    fun emptyIfNull(str: String?) =
        if (str == null || str.isEmpty()) ""
        else str

    /**
     * Returns true when either the GPS or the network provider is on.
     */
    @JvmStatic
    fun isLocationEnabled(context: Context): Boolean {
        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        val networkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
        return gpsEnabled || networkEnabled
    }

    @JvmStatic
    fun isValidPhone(phone: String) = !TextUtils.isEmpty(phone) && phone.matches("^1[0-9]{10}".toRegex())
}
