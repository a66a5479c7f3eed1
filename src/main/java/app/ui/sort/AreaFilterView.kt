/*
 * Shows a fixed list of area tags in a flex container with reset and confirm buttons, and reports
 * the chosen area to a ProductPageView. The constructor sets listener and selectArea before
 * initViews, which inflates the layout and adds one SortItemView per entry of areas. A tag whose
 * text equals selectArea starts toggled. Confirm scans the tags and passes the first chosen tag's
 * text, or null, to onAreaChosen, and reset calls reset on every tag.
 */
package app.ui.sort

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.android.tbding.R
import com.google.android.flexbox.FlexboxLayout
import app.common.util.DimenUtils
import app.product.listener.ProductPageView

/**
 * 区域筛选
 */
class AreaFilterView : ConstraintLayout, View.OnClickListener {

    // Views of layout_sort_category_expand
    private val tv_reset: TextView get() = findViewById<TextView>(R.id.tv_reset)!!
    /**
     * Like tv_reset, these getters call findViewById on every access and throw through !! if the
     * layout is not inflated yet, so they are usable only after initViews.
     */
    private val tv_sure: TextView get() = findViewById<TextView>(R.id.tv_sure)!!
    private val tag_container: FlexboxLayout get() = findViewById<FlexboxLayout>(R.id.tag_container)!!

    private val areas = listOf("\u7384\u6b66\u533a","\u79e6\u6dee\u533a","\u5efa\u90ba\u533a","\u9f13\u697c\u533a","\u6d66\u53e3\u533a","\u6816\u971e\u533a","\u96e8\u82b1\u53f0\u533a","\u6c5f\u5b81\u533a","\u516d\u5408\u533a","\u6ea7\u6c34\u533a","\u9ad8\u6df3\u533a")

    /**
     * Receives onAreaChosen when confirm is tapped; while it is null, confirm has no effect.
     */
    var listener: ProductPageView? = null
    /**
     * Compared with each tag's text only while the tags are being created, so changing it later
     * does not change which tags are toggled.
     */
    var selectArea: String? = null

    constructor(context: Context, listener: ProductPageView?, selectArea: String?) : super(context) {
        this.listener = listener
        this.selectArea = selectArea
        initViews()
    }

    fun initViews(){
        View.inflate(context, R.layout.layout_sort_category_expand, this)
        tv_reset.setOnClickListener(this)
        tv_sure.setOnClickListener(this)

        for (i in areas.indices){
            tag_container.addView(createAreaTag(areas[i]))
        }
    }

    fun createAreaTag(area: String?): TextView {
        val tvArea = SortItemView(context)
        tvArea.setBackgroundResource(R.drawable.solid_sort_item_normal)
        tvArea.setTextColor(ContextCompat.getColor(context, R.color._949494))
        tvArea.text = area
        // The height is 13dp converted to pixels for this context's density.
        tvArea.height = DimenUtils.dpToPx(context, 13f)
        tvArea.gravity = Gravity.CENTER

        val lp = FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        lp.topMargin = resources.getDimensionPixelOffset(R.dimen.dp_10)
        lp.rightMargin = resources.getDimensionPixelOffset(R.dimen.dp_15)
        tvArea.layoutParams = lp

        // The match is an exact string comparison, so a null selectArea toggles no tag.
        if (selectArea == area){
            tvArea.toggle()
        }

        // The click listener is given this view as well as the tag.
        tvArea.setOnClickListener(SortItemClickListener(this,tvArea))
        return tvArea
    }

    override fun onClick(v: View?) {
        if (v == tv_reset){
            resetSelection()
        } else if (v == tv_sure){
            confirmSelection()
        }
    }

    fun confirmSelection(){
        this.listener?.onAreaChosen(getSelectedArea())
    }

    /**
     * @对区域单独设置重置状态
     */
    fun resetSelection(){
        if (tag_container.childCount > 0){
            for (i in 0..tag_container.childCount){
                if (tag_container.getChildAt(i) is SortItemView){
                    (tag_container.getChildAt(i) as SortItemView).reset()
                }
            }
        }
    }

    /**
     * 获得所选区
     */
    private fun getSelectedArea(): String?{
        // Children are scanned in order and the first chosen one wins: if the second and fifth
        // tags are chosen, the second tag's text is returned. With none chosen, the result is
        // null.
        var selectArea: String? = null
        if (tag_container.childCount > 0){
            for (i in 0..tag_container.childCount){
                if (tag_container.getChildAt(i) is SortItemView){
                    if ((tag_container.getChildAt(i) as SortItemView).isChosen){
                        selectArea = (tag_container.getChildAt(i) as SortItemView).text.toString()
                        return selectArea
                    }
                }
            }
        }
        return selectArea
    }

}
