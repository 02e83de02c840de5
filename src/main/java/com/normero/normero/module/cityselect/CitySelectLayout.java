/*
 * Shows a three-level province, city and county picker built from the bundled address.txt asset.
 * initViews parses the asset into addressDetails and shows the province names as tags. Checking a
 * province shows the city row, filled from the matching ProvinceEntity; checking a city fills the
 * county row; checking a county hands three name and id pairs to OnCitySelectListener and hides
 * the layout. Each level keeps a name-to-id HashMap whose keys are the tag texts, so tags appear
 * in hash order and lookups match by name. Selection state lives in the checked tags and in the
 * provinceId field that getEqualsProvince sets.
 */
package com.normero.normero.module.cityselect;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.json.util.JsonUtils;
import com.android.geolo.library.taggroup.GeoloTagGroup;
import com.normero.normero.module.cityselect.model.AddressDtailsEntity;
import com.normero.normero.module.cityselect.model.AddressModel;
import com.normero.mvp.lib.annotation.InitParams;
import com.normero.mvp.lib.base.BaseLinearLayout;
import com.normero.star.R;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 省、市、区三级地址选择界面
 */
@InitParams(layoutId = R.layout.city_choise_layout)
public class CitySelectLayout extends BaseLinearLayout<CitySelectPresenterImpl,CitySelectModel> implements CitySelectContract.CitySelectView{


    /**
     * Bound fields stay package-private because the generated ViewBinder in this package assigns
     * them directly.
     */
    @BindView(R.id.provinces_title_id)
    TextView provinces_title_id;

    @BindView(R.id.provinces_id)
    GeoloTagGroup provinces_id;

    @BindView(R.id.city_title_id)
    TextView city_title_id;

    @BindView(R.id.city_id)
    GeoloTagGroup city_id;

    @BindView(R.id.county_title_id)
    TextView county_title_id;

    @BindView(R.id.county_id)
    GeoloTagGroup county_id;

    @BindView(R.id.city_layout_id)
    LinearLayout city_layout_id;

    @BindView(R.id.county_layout_id)
    LinearLayout county_layout_id;

    /**
     * Parsed Result of address.txt, set in showError; it stays null when parsing failed, which
     * makes getEqualsProvince return null.
     */
    AddressDtailsEntity addressDetails;

    public CitySelectLayout(Context context) {
        super(context);
    }

    public CitySelectLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CitySelectLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public CitySelectLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }


    /**
     * Name-to-id maps; a put with an existing name replaces its id, so of two cities sharing a
     * name only the later id is kept.
     */
    HashMap<String,String> provinceMap = new HashMap<>();
    HashMap<String,String> cityMap = new HashMap<>();
    HashMap<String,String> countyMap = new HashMap<>();


    /**
     * May stay null; selections then go unreported, though the layout still hides.
     */
    private OnCitySelectListener listener;

    /**
     * Id of the province last matched by getEqualsProvince; reported alongside the province name
     * when a county is chosen.
     */
    private String provinceId = "";

    /**
     * 在省份中按名称查找城市，找不到时返回 null
     * @param province
     * @param city
     * @return
     */
    private AddressDtailsEntity.ProvinceEntity.CityEntity findCity(AddressDtailsEntity.ProvinceEntity province,String city){

        AddressDtailsEntity.ProvinceEntity.CityEntity cityEntity = null;
        // province.citys must be non-null, which showCounties checks before calling; null entries
        // and entries with empty names never match.
        for (int p = 0 ; p < province.citys.size(); p++) {
            cityEntity = province.citys.get(p);
            if (cityEntity != null && cityEntity.city!= null && !TextUtils.isEmpty(cityEntity.city.name)
                    && cityEntity.city.name.equals(city)){
                return cityEntity;
            }
        }

        return null;
    }

    /**
     * Opens the asset, sizes a buffer from available(), reads into it once and decodes it as
     * UTF-8. Any exception is printed and leaves the empty result, and the stream is closed in the
     * finally block.
     */
    public static String readAsset(Context context, String assetName) {
        String resultStr = "";
        InputStream is = null;
        try {
            is = context.getResources().getAssets().open(assetName);

            int length = is.available();

            byte[] buffer = new byte[length];

            is.read(buffer);

            resultStr = new String(buffer, "utf-8");

        } catch (Exception e) {

            e.printStackTrace();

        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        return resultStr;

    }




    private void showEmpty(){

        showError();
        inflateLayout();

    }

    /**
     * Parses address.txt with JsonUtils.parseObject. If that yields null, no province tags are shown.
     */
    private void showError(){

        String addressContent = readAsset(getContext(),"address.txt");
        AddressModel addressModel = JsonUtils.parseObject(addressContent,AddressModel.class);

        if (addressModel != null){
            // Result is kept even when it holds no provinces; every later lookup re-checks the
            // same nested nulls.
            addressDetails = addressModel.Result;

            //init provinceMap
            if (addressDetails != null && addressDetails.ProvinceItems != null
                    && addressDetails.ProvinceItems.Province != null
                    && addressDetails.ProvinceItems.Province.size() > 0){

                if(provinceMap == null){
                    provinceMap = new HashMap<>();
                }

                for (int i = 0; i < addressDetails.ProvinceItems.Province.size(); i++) {

                    AddressDtailsEntity.ProvinceEntity province = addressDetails.ProvinceItems.Province.get(i);
                    if (province != null) {
                        // Keyed by name because the tag text is the name; the id comes back from
                        // this map or from getEqualsProvince.
                        provinceMap.put(province.province.name,province.province.id);
                    }
                }

                // Tag order is the HashMap's key order, not the order in the file.
                List<String> items = new ArrayList<>(provinceMap.keySet());
                provinces_id.setTags(items);
            }
        }
    }


    /**
     * Each level's listener reveals the next level; only the county listener or the 海外 province
     * tag ends the selection.
     */
    private void inflateLayout(){

        provinces_id.setOnTagChangeListener(new GeoloTagGroup.OnTagChangeListener() {
            @Override
            public void onTagClick(GeoloTagGroup tagGroup, String tag) {

            }

            @Override
            public void onTagChecked(GeoloTagGroup tagGroup, String tag, boolean isChecked) {
                // The province tag 海外 skips the city and county levels: the listener gets that tag
                // with the code 00099 and empty city and county pairs, and the picker hides.
                if (!TextUtils.isEmpty(tag) && tag.equals("海外")){
                    if (listener != null){
                        listener.onCitySelected(new String[]{tag,"00099"}, new String[]{"",""}, new String[]{"",""});
                    }

                    CitySelectLayout.this.setVisibility(GONE);
                } else {

                    // Choosing a new province hides the county row, so counties of the previous
                    // city stay out of sight until a city is chosen.
                    city_layout_id.setVisibility(VISIBLE);
                    county_layout_id.setVisibility(GONE);

                    city_title_id.setText(tag);
                    // showCities ignores tag and rereads the checked province tag through
                    // getEqualsProvince.
                    showCities(tag);
                }

            }

            @Override
            public void onTagDeleted(GeoloTagGroup tagGroup, String tag) {

            }
        });


        city_id.setOnTagChangeListener(new GeoloTagGroup.OnTagChangeListener() {
            @Override
            public void onTagClick(GeoloTagGroup tagGroup, String tag) {

            }

            @Override
            public void onTagChecked(GeoloTagGroup tagGroup, String tag, boolean isChecked) {

                // showCounties looks the city up by this tag within the currently checked
                // province.
                county_title_id.setText(tag);
                county_layout_id.setVisibility(VISIBLE);
                showCounties(tag);
            }

            @Override
            public void onTagDeleted(GeoloTagGroup tagGroup, String tag) {

            }
        });


        county_id.setOnTagChangeListener(new GeoloTagGroup.OnTagChangeListener() {
            @Override
            public void onTagClick(GeoloTagGroup tagGroup, String tag) {

            }

            @Override
            public void onTagChecked(GeoloTagGroup tagGroup, String tag, boolean isChecked) {

                if (listener != null){
                    county_title_id.setText(tag);
                    // Each group is assumed to have at least one checked tag; the first one is
                    // taken.
                    String province = provinces_id.getCheckedTags()[0];
                    String city = city_id.getCheckedTags()[0];
                    // The arrays carry the province name with the provinceId field, the city name
                    // with its id from cityMap, and the county name with its id from countyMap; a
                    // name absent from a map yields a null id.
                    String cityCode = provinceId;
                    String provinceId = cityMap.get(city);
                    String countyId = countyMap.get(tag);
                    listener.onCitySelected(new String[]{province,cityCode},new String[]{city,provinceId},new String[]{tag,countyId});
                }

                // Hides even when no listener is set.
                CitySelectLayout.this.setVisibility(GONE);

            }

            @Override
            public void onTagDeleted(GeoloTagGroup tagGroup, String tag) {

            }
        });
    }

    /**
     * 根据选择省份确定位置
     */
    private AddressDtailsEntity.ProvinceEntity getEqualsProvince(){

        // Clears countyMap as a side effect for both showCities and showCounties; on a match
        // provinceId is updated, and on no match it keeps its previous value.
        AddressDtailsEntity.ProvinceEntity pe = null;

        if (addressDetails != null && addressDetails.ProvinceItems != null
                && addressDetails.ProvinceItems.Province != null
                && addressDetails.ProvinceItems.Province.size() > 0){

            if (countyMap != null && countyMap.size() > 0){
                countyMap.clear();
            }
            // Requires a checked province tag; an empty array from getCheckedTags would throw
            // here.
            String province = provinces_id.getCheckedTags()[0];
            for (int i = 0; i < addressDetails.ProvinceItems.Province.size(); i++) {
                pe = addressDetails.ProvinceItems.Province.get(i);
                if (pe != null && pe.province!= null && !TextUtils.isEmpty(pe.province.name)
                        && pe.province.name.equals(province)){
                    provinceId = pe.province.id;
                    return pe;
                }
            }
        }

        return null;
    }

    @Override
    protected void initViews(View view) {

        ButterKnife.bind(view);

        showEmpty();
    }


    @Override
    public void showCities(Object data) {

        // data is not read; the province comes from the checked tag.
        AddressDtailsEntity.ProvinceEntity pe = getEqualsProvince();

        AddressDtailsEntity.ProvinceEntity.CityEntity city = null;

        if (cityMap != null && cityMap.size() > 0){
            cityMap.clear();
        }

        if (pe != null && pe.citys != null && pe.citys.size() > 0){
            for (int i = 0;i < pe.citys.size(); i ++){

                city = pe.citys.get(i);
                cityMap.put(city.city.name, city.city.id);
            }
        }


        // If the province has no cities, the city tags shown before are cleared.
        if (cityMap != null && !cityMap.isEmpty()){
            List<String> items = new ArrayList<>(cityMap.keySet());
            city_id.setTags(items);
        } else {
            city_id.setTags(new ArrayList<String>());
        }

    }

    @Override
    public void showCounties(Object data) {

        // data must be the city name as a String; the cast fails for any other type.
        AddressDtailsEntity.ProvinceEntity pe = getEqualsProvince();

        AddressDtailsEntity.ProvinceEntity.CityEntity city = null;

        if (countyMap != null && countyMap.size() > 0){
            countyMap.clear();
        }

        if (pe != null && pe.citys != null && pe.citys.size() > 0){

            city = findCity(pe, (String)data);

            if (city != null && city.countys != null && city.countys.size() > 0){
                for (int i = 0;i < city.countys.size(); i ++){
                    AddressDtailsEntity.ProvinceEntity.AreaEntity county = city.countys.get(i);
                    countyMap.put(county.name, county.id);
                }
            }
        }

        // With no counties found, county_id keeps the tags it already had, unlike the city row,
        // which showCities empties.
        if (countyMap != null && countyMap.size() > 0) {
            List<String> items = new ArrayList<>(countyMap.keySet());
            county_id.setTags(items);
        }

    }

    @Override
    protected void initParams() {
        presenter.attach(getContext(),this,model);
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public int getDefaultWaitProgress() {
        return 0;
    }

    public interface  OnCitySelectListener{

        /**
         * Each array is a name and id pair in that order; for the 海外 tag, cities and counties are
         * pairs of empty strings.
         */
        void onCitySelected(String[] provinces,String[] cities,String[] counties);
    }

    public void setOnCitySelectListener(OnCitySelectListener listener){
        // Read at each county or 海外 selection, so it may be set any time before the user picks.
        this.listener = listener;
    }
}
