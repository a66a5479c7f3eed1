package app.homepage;

import android.text.Editable;
import android.text.TextWatcher;

import com.android.tbding.module.mine.fragment.ProductLocationFragment;

import app.location.LocationHelper;

public class SearchTextWatcher implements TextWatcher {

    public final ProductLocationFragment fragment;


    public SearchTextWatcher(ProductLocationFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public void afterTextChanged(Editable s) {

    }

    // 监控关键字
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // 获取输入关键字
        String keyWord = s.toString();
        // A search is sent on every keystroke, including when the text becomes empty. It is scoped
        // by the city of the last fix. Results replace the list through the fragment.
        LocationHelper.getInstance().searchPoi(keyWord, fragment.currentLocation.getCity(), fragment);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }
}
