/*
 * Collects a company name, a post and an industry as a step before
 * PerfectCompanyWithAgreementActivity. onCreate builds the spinner adapters over postTypes and
 * productTypes, then requests both lists from ProductHttpUtil. The onProductTypes and onPostTypes
 * callbacks refill those lists in place and notify the adapters. searchCompanyNames posts a typed
 * name and routes the reply to CompanyListCallback, while companyNames backs the autocomplete
 * dropdown. onClickNextStage forwards the choices as extras under request 1009; a 2009 reply and
 * skipping both close this screen with result 2007.
 */
package com.android.tbding.module.register;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import com.android.tbding.R;
import com.android.tbding.module.mine.model.PostType;
import com.android.tbding.module.mine.model.ProductType;
import com.android.tbding.module.mine.net.ProductHttpUtil;

import app.lifecycle.BaseActivity;
import app.lifecycle.api.ApiClient;
import com.app.main.module.mine.adapter.PostTypeAdapter;
import com.app.main.module.mine.adapter.ProductTypeAdapter;
import app.register.listener.CompanyListCallback;
import com.app.main.module.register.CompanyNameWatcher;
import app.register.listener.ProductTypeSelectListener;
import app.register.listener.PerfectCompanyCloser;
import app.register.listener.PostTypeSelectListener;
import app.common.util.RequestUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 主界面 - 企业信息补充界面(中间阶段)
 *
 *
 */
public class PerfectCompanyActivity extends BaseActivity implements ProductHttpUtil.ProductTypeCallback, ProductHttpUtil.PostTypeCallback {
    /**
     * Log tag used by searchCompanyNames.
     */
    public static String TAG = PerfectCompanyActivity.class.getSimpleName();
    /**
     * Extra keys for the intent built in onClickNextStage. EXTRA_INDUSTRY_CODE carries the
     * industry code, not its name.
     */
    public static String EXTRA_COM_NAME = "PARAM_COM_NAME";
    public static String EXTRA_POST_CODE = "PARAM_POST_CODE";
    public static String EXTRA_POST_NAME = "PARAM_POST_NAME";
    public static String EXTRA_INDUSTRY_CODE = "PARAM_INDUSTRY_NAME";
    public TextView tv_company_name;
    public AutoCompleteTextView et_company_name;
    public Button btn_next_stage;
    public View separator_1;
    public Spinner spinner_industry_name;
    public Spinner spinner_post_name;
    // 适配器
    public ProductTypeAdapter industryAdapter;
    public PostTypeAdapter postAdapter;
    // 下拉列表数据源
    public ArrayList<String> companyNames = new ArrayList<>();
    public ArrayAdapter<String> companyAdapter = null;
    /**
     * Shared with the adapters built in initData. onPostTypes and onProductTypes clear and refill
     * these lists instead of replacing them, so the adapters keep the same instances.
     */
    public List<PostType> postTypes = new ArrayList<>();
    public List<ProductType> productTypes = new ArrayList<>();
    // 所选择的post
    public PostType selectedPost;
    // 所选择的industry
    public ProductType selectedIndustry;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_perfect_company);
        applyStatusBarPadding();
        // initData must run before the two load calls, because their callbacks call
        // notifyDataSetChanged on industryAdapter and postAdapter.
        initViews();
        initListeners();
        initData();
        loadProductTypes();
        loadPostTypes();
        // With no post selected yet, valid stays true and the button starts enabled;
        // onClickNextStage does nothing until a post is set.
        updateNextButton();
    }
    /* (non-Javadoc)
     * @see app.lifecycle.BaseActivity#initViews()
     */
    public void initViews() {
        // 标题行
        setTitleLeftIcon(R.drawable.icon_back_black);
        getTitleView().setListener(new PerfectCompanyCloser(this));
        // The adapter reads from companyNames, so changes to that list appear after a notify.
        companyAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, companyNames);
        et_company_name.setAdapter(companyAdapter);
        et_company_name.addTextChangedListener(new CompanyNameWatcher(this));
    }

    public final void initData() {
        // 行业适配器
        industryAdapter = new ProductTypeAdapter(this, productTypes);
        spinner_industry_name.setAdapter(industryAdapter);
        /* 监听选项变化 */
        spinner_industry_name.setOnItemSelectedListener(new ProductTypeSelectListener(this));
        // 岗位适配器
        postAdapter = new PostTypeAdapter(this, postTypes);
        spinner_post_name.setAdapter(postAdapter);
        /* 监听选项变化 */
        spinner_post_name.setOnItemSelectedListener(new PostTypeSelectListener(this));
    }

    public void initListeners() {
    }

    public final void loadPostTypes() {
        /* 加载岗位列表信息 */
        ProductHttpUtil.getPostTypes(this);
    }

    public final void loadProductTypes() {
        /*加载所在行业下拉列表*/
        ProductHttpUtil.getProductTypes(this);
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1009:
                // 2009 from the next screen ends the flow; 2007 tells this activity's caller to
                // close as well.
                if (resultCode == 2009) {
                    // 关闭当前界面
                    setResult(2007);
                    finish();
                }
                break;
            default:
                break;
        }
    }

    /**
     * 跳过当前步骤
     */
    public void onClickBtnSkip() {
        // Same 2007 code as the 1009 branch.
        setResult(2007);
        finish();
    }

    /**
     * Does nothing until a post is set. Post "104" needs no industry; with none chosen, none is sent.
     */
    public void onClickNextStage() {
        if (selectedPost == null) {
            return;
        }
        // 跳转到企业认证界面
        Intent intent = new Intent(this, PerfectCompanyWithAgreementActivity.class);
        // Trimmed name; it may be empty when post "104" allowed skipping it.
        intent.putExtra(EXTRA_COM_NAME, et_company_name.getText().toString().trim());
        intent.putExtra(EXTRA_POST_CODE, selectedPost.getCode().trim());
        intent.putExtra(EXTRA_POST_NAME, selectedPost.getName().trim());
        intent.putExtra(EXTRA_INDUSTRY_CODE, selectedIndustry == null ? null : selectedIndustry.getCode().trim());
        startActivityForResult(intent, 1009);
    }


    /**
     * valid starts true, and only a post code other than "104" adds checks. Example: post "104"
     * with an empty name and no industry leaves the button enabled, while any other code with a
     * typed name but no industry disables it.
     */
    public final void updateNextButton() {
        // 判断当前状态，调整界面
        boolean valid = true;

        // 岗位编码不为104时公司必须输入
        if (selectedPost != null) {
            if (!"104".equals(selectedPost.getCode())) {
                // The text is tested untrimmed, so spaces alone pass this check, while
                // onClickNextStage sends the trimmed result.
                if (et_company_name.getText().toString().isEmpty()) {
                    valid = false;
                }

                // 行业必须选择
                if (selectedIndustry == null) {
                    valid = false;
                }

                // 岗位必须选择
                if (selectedPost == null) {
                    valid = false;
                }
            }
        }
        btn_next_stage.setEnabled(valid);
    }
    @Override
    public void onProductTypes(List<ProductType> updatedProductTypes) {
        // clear plus addAll keeps the instance that was handed to industryAdapter.
        productTypes.clear();
        productTypes.addAll(updatedProductTypes);
        // 更新产品列表
        industryAdapter.notifyDataSetChanged();
    }
    @Override
    public void onPostTypes(List<PostType> updatedPostTypes) {
        // Same in-place refill, for the list shared with postAdapter.
        postTypes.clear();
        postTypes.addAll(updatedPostTypes);
        // 更新岗位列表
        postAdapter.notifyDataSetChanged();
    }
    /**
     * 搜索输入的企业名称
     */
    public void searchCompanyNames(String inputCompanyName) {
        // The payload holds only name. A JSONException is just logged, and the request is still
        // sent.
        JSONObject jsonParams = new JSONObject();

        try {
            jsonParams.put("name", inputCompanyName);

        } catch (JSONException e) {
            Log.d(TAG, e.getMessage(), e);
        }

        // 构造同步数字签名参数
        HashMap<String, String> signParams = RequestUtils.buildSignedParams();
        // 构造请求体数据
        RequestBody body = RequestUtils.toRequestBody(jsonParams);

        // 生成订阅
        ApiClient.getApi()
                .searchCompanies(signParams, body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CompanyListCallback(this));
    }
}
