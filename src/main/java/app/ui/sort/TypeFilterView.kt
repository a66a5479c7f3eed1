/*
 * Shows product types as toggleable tags with reset and confirm buttons, and reports the chosen
 * types to a ProductPageView. The constructor stores listener, typeList and selectList before
 * initViews, which adds one SortItemView for each type with a non-empty name. A tag starts toggled
 * when an entry of selectList has the same name. Confirm maps the chosen tags back to
 * ProductTypeModel objects by position and passes them, or null when none are chosen, to
 * onCategoriesChosen, and reset calls reset on every tag.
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
import com.android.tbding.module.product.model.ProductTypeModel
import com.google.android.flexbox.FlexboxLayout
import app.common.util.DimenUtils
import app.product.listener.ProductPageView

/**
 * 类型排序
 */
class TypeFilterView : ConstraintLayout, View.OnClickListener {

    // Views of layout_sort_category_expand
    private val tv_reset: TextView get() = findViewById<TextView>(R.id.tv_reset)!!
    private val tv_sure: TextView get() = findViewById<TextView>(R.id.tv_sure)!!
    private val tag_container: FlexboxLayout get() = findViewById<FlexboxLayout>(R.id.tag_container)!!

    var listener: ProductPageView? = null
    /**
     * Read when the tags are built and again by getSelectList, which filters it again to map tag
     * positions back to types, so its contents must not change after initViews.
     */
    var typeList: List<ProductTypeModel>? = null
    /**
     * Used only while the tags are created; later changes do not change which tags are toggled.
     */
    var selectList : List<ProductTypeModel>? = null

    constructor(context: Context, listener: ProductPageView?, typeList: List<ProductTypeModel>?, selectList: List<ProductTypeModel>?) : super(context) {
        this.listener = listener
        this.typeList = typeList
        this.selectList = selectList
        initViews()
    }

    fun initViews(){
        View.inflate(context, R.layout.layout_sort_category_expand, this)
        tv_reset.setOnClickListener(this)
        tv_sure.setOnClickListener(this)

        // A null typeList is treated as empty, so no tags are added.
        for (type in typeList?:ArrayList<ProductTypeModel>()){
            // Types with a null or empty name get no tag; getSelectList relies on this skip rule
            // to line up indices.
            if (!type.name.isNullOrEmpty()){
                tag_container.addView(createTypeTag(type.name))
            }
        }
    }

    fun createTypeTag(type: String?): TextView {
        val tvType = SortItemView(context)
        tvType.setBackgroundResource(R.drawable.solid_sort_item_normal)
        tvType.setTextColor(ContextCompat.getColor(context, R.color._949494))
        tvType.text = type
        // The height is 13dp converted to pixels for this context's density.
        tvType.height = DimenUtils.dpToPx(context, 13f)
        tvType.gravity = Gravity.CENTER

        val lp = FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        lp.topMargin = resources.getDimensionPixelOffset(R.dimen.dp_10)
        lp.rightMargin = resources.getDimensionPixelOffset(R.dimen.dp_15)
        tvType.layoutParams = lp

        selectList?.let {
            for (st in it){
                // toggle is called once for each entry of selectList whose name matches, so a name
                // listed twice toggles the tag twice.
                if (type != null && st.name == type){
                    tvType.toggle()
                }
            }
        }

        // Unlike the area view, the click listener is given only the tag, not this view.
        tvType.setOnClickListener(SortItemToggleListener(tvType))
        return tvType
    }

    override fun onClick(v: View?) {
        if (v == tv_reset){
            resetSelection()
        } else if (v == tv_sure){
            confirmSelection()
        }
    }

    fun confirmSelection(){
        this.listener?.onCategoriesChosen(this.getSelectList())
    }

    /**
     * @对类别排序单独设置重置状态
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
     * 获得所选产品类型
     */
    private fun getSelectList(): ArrayList<ProductTypeModel>?{
        val list = ArrayList<ProductTypeModel>()

        if (tag_container.childCount > 0){

            if (!typeList.isNullOrEmpty()){
                // Child index i is the index into the named types, since only those got a tag, in
                // list order.
                val namedTypes = typeList!!.filter { !it.name.isNullOrEmpty() }
                for (i in 0..tag_container.childCount){
                    if (tag_container.getChildAt(i) is SortItemView){
                        if ((tag_container.getChildAt(i) as SortItemView).isChosen){
                            // With typeList [A, unnamed, B], the tags are A and B at children 0
                            // and 1, namedTypes is [A, B], and choosing child 1 adds B.
                            list.add(namedTypes[i])
                        }
                    }
                }
            }

        }

        // With nothing chosen, the listener gets null rather than an empty list.
        if (list.isEmpty()){
            return null
        }

        return list
    }

}
