/*
 * Three-level province, city and county picker built on a LinearLayout with three tag groups. On
 * view init it reads address.txt from assets, parses it into AddressModel and shows the province
 * names as tags. Checking a province fills the city group from the parsed tree, and checking a
 * city fills the county group. The name-to-id maps for each level are rebuilt on every selection,
 * and the on...Selected methods keep the chosen names and ids that getAddress returns.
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

/**
 * 地区选择联动
 */
@InitParams(layoutId = R.layout.city_choise_layout)
public class SearchCitySelectLayout extends BaseLinearLayout<CitySelectPresenterImpl, CitySelectModel> implements CitySelectContract.CitySelectView {
    /**
     * The eight views are filled by SearchCitySelectLayout$$ViewBinder; the checked tag in each
     * tag group drives the level below it.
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

    /**
     * These wrappers hide or show a whole level, independent of the tags inside it.
     */
    @BindView(R.id.city_layout_id)
    LinearLayout city_layout_id;
    @BindView(R.id.county_layout_id)
    LinearLayout county_layout_id;

    /**
     * Parsed address tree; it stays null if the asset is missing or cannot be parsed, and
     * getEqualsProvince then returns null, so no cities or counties appear.
     */
    AddressDtailsEntity addressDetails;
    /**
     * Name-to-id maps for each level, keyed by tag text; a repeated name keeps only the last id
     * put for it.
     */
    HashMap<String, String> provinceCodes = new HashMap<>();
    HashMap<String, String> cityCodes = new HashMap<>();
    HashMap<String, String> countyCodes = new HashMap<>();
    /**
     * Code of the checked province, set by getEqualsProvince on lookup or forced to a fixed value
     * for the 海外 tag; it is empty until a province is checked.
     */
    private String provinceId = "";

    public SearchCitySelectLayout(Context context) {
        super(context);
    }


    public SearchCitySelectLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SearchCitySelectLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public SearchCitySelectLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }


    /**
     * Returns the first city under provinceEntity whose name equals cityName exactly, skipping
     * null entries, or null when nothing matches; the caller must ensure that citys is non-null.
     */
    private AddressDtailsEntity.ProvinceEntity.CityEntity findCityEntity(AddressDtailsEntity.ProvinceEntity provinceEntity, String cityName) {
        AddressDtailsEntity.ProvinceEntity.CityEntity cityEntity;
        for (int j = 0; j < provinceEntity.citys.size(); j++) {
            cityEntity = provinceEntity.citys.get(j);
            if (cityEntity == null
                    || cityEntity.city == null
                    || TextUtils.isEmpty(cityEntity.city.name)
                    || !cityEntity.city.name.equals(cityName))
                continue;
            return cityEntity;
        }
        return null;
    }

    /**
     * Sizes one buffer from available(), reads into it once and decodes it as UTF-8; any exception
     * is printed and leaves an empty string, and the stream is closed in either case.
     */
    public static String readAssetText(Context context, String file) {
        String text = "";
        InputStream is = null;
        try {
            is = context.getResources().getAssets().open(file);
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            text = new String(buffer, "utf-8");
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
        return text;
    }

    /**
     * Province tags are loaded first, then the tag listeners are installed; both steps use the
     * bound views.
     */
    private void showEmpty() {
        showError();
        inflateLayout();
    }

    /**
     * Parses address.txt, keeps the tree in addressDetails and fills provinceCodes and the
     * province tags; if the JSON does not parse or has no provinces, no tags are set.
     */
    private void showError() {
        String jsonString = readAssetText(getContext(), "address.txt");
        AddressModel model = JsonUtils.parseObject(jsonString, AddressModel.class);
        if (model != null) {
            addressDetails = model.Result;
            if (addressDetails != null && addressDetails.ProvinceItems != null && addressDetails.ProvinceItems.Province != null && addressDetails.ProvinceItems.Province.size() > 0) {
                if (provinceCodes == null) {
                    provinceCodes = new HashMap<>();
                }
                for (int i = 0; i < addressDetails.ProvinceItems.Province.size(); i++) {
                    AddressDtailsEntity.ProvinceEntity provinceEntity = addressDetails.ProvinceItems.Province.get(i);
                    if (provinceEntity != null) {
                        provinceCodes.put(provinceEntity.province.name, provinceEntity.province.id);
                    }
                }
                // Tag order follows the map's key set, not the asset: provinces listed A then B
                // may show as B then A.
                ArrayList<String> provinceList = new ArrayList<>(provinceCodes.keySet());
                provinces_id.setTags(provinceList);
            }
        }
    }


    private void inflateLayout() {
        // Checking a province either hides both lower sections for the 海外 tag, or shows the city
        // section with that province's cities; the county section stays hidden until a city is
        // checked.
        provinces_id.setOnTagChangeListener(new GeoloTagGroup.OnTagChangeListener() {
            @Override
            public void onTagClick(GeoloTagGroup tagGroup, String name) {
            }

            @Override
            public void onTagChecked(GeoloTagGroup tagGroup, String selectTag, boolean checkStatus) {
                // The 海外 tag has no lookup in the tree, so provinceId gets a fixed code here
                // instead of coming from getEqualsProvince.
                if (!TextUtils.isEmpty(selectTag) && selectTag.equals("海外")) {
                    city_layout_id.setVisibility(View.GONE);
                    county_layout_id.setVisibility(View.GONE);
                    provinceId = "00099";
                } else {
                    city_layout_id.setVisibility(View.VISIBLE);
                    county_layout_id.setVisibility(View.GONE);
                    city_title_id.setText(selectTag);
                    // This must run before onProvinceSelected: showCities calls getEqualsProvince,
                    // which updates provinceId, and onProvinceSelected then copies that value into
                    // lastProvinceCode.
                    showCities(selectTag);
                }
                // Blanks the stored city and county, so a new province never keeps the previous
                // city's ids.
                onProvinceSelected(selectTag);

            }

            @Override
            public void onTagDeleted(GeoloTagGroup tagGroup, String selectTag) {
            }
        });

        // Checking a city shows the county section and fills it; showCounties hides it again when
        // the city has no counties.
        city_id.setOnTagChangeListener(new GeoloTagGroup.OnTagChangeListener() {
            @Override
            public void onTagClick(GeoloTagGroup tagGroup, String name) {
            }

            @Override
            public void onTagChecked(GeoloTagGroup tagGroup, String selectTag, boolean checkStatus) {
                county_title_id.setText(selectTag);
                county_layout_id.setVisibility(View.VISIBLE);
                showCounties(selectTag);
                // cityCodes.get returns null for a name that is not in the map, so cityId can end
                // up null rather than empty.
                onCitySelected(selectTag, cityCodes.get(selectTag));

            }

            @Override
            public void onTagDeleted(GeoloTagGroup tagGroup, String selectTag) {
            }
        });

        // County selection only records the county name and id; county_title_id, which the city
        // handler set to the city name, now shows the county name.
        county_id.setOnTagChangeListener(new GeoloTagGroup.OnTagChangeListener() {
            @Override
            public void onTagClick(GeoloTagGroup tagGroup, String name) {
            }

            @Override
            public void onTagChecked(GeoloTagGroup tagGroup, String selectTag, boolean checkStatus) {
                county_title_id.setText(selectTag);
                onCountySelected(selectTag, countyCodes.get(selectTag));

            }

            @Override
            public void onTagDeleted(GeoloTagGroup tagGroup, String selectTag) {
            }
        });
    }

    /**
     * Finds the tree entry whose name equals the first checked province tag and stores its id in
     * provinceId. As a side effect it clears countyCodes, so showCounties calls it before
     * refilling that map. Returns null when the tree is empty or no name matches.
     */
    private AddressDtailsEntity.ProvinceEntity getEqualsProvince() {
        if (addressDetails == null || addressDetails.ProvinceItems == null || addressDetails.ProvinceItems.Province == null || addressDetails.ProvinceItems.Province.size() <= 0) {
            return null;
        }
        if (countyCodes != null && countyCodes.size() > 0) {
            countyCodes.clear();
        }
        String selectedTags = provinces_id.getCheckedTags()[0];
        for (int i = 0; i < addressDetails.ProvinceItems.Province.size(); i++) {
            AddressDtailsEntity.ProvinceEntity provinceEntity = addressDetails.ProvinceItems.Province.get(i);
            if (provinceEntity == null || provinceEntity.province == null || TextUtils.isEmpty(provinceEntity.province.name) ||
                    !provinceEntity.province.name.equals(selectedTags))
                continue;
            provinceId = provinceEntity.province.id;
            return provinceEntity;
        }
        return null;
    }

    @Override
    protected void initViews(View v) {
        // Binding must come first, because showEmpty sets tags and listeners on the bound tag
        // groups.
        ButterKnife.bind(v);
        showEmpty();
    }

    @Override
    public void showCities(Object cities) {
        AddressDtailsEntity.ProvinceEntity provinceEntity = getEqualsProvince();
        if (cityCodes != null && cityCodes.size() > 0) {
            cityCodes.clear();
        }
        if (provinceEntity != null && provinceEntity.citys != null && provinceEntity.citys.size() > 0) {
            AddressDtailsEntity.ProvinceEntity.CityEntity cityEntity;
            for (int i = 0; i < provinceEntity.citys.size(); i++) {
                cityEntity = provinceEntity.citys.get(i);
                cityCodes.put(cityEntity.city.name, cityEntity.city.id);
            }
        }
        if (cityCodes == null || cityCodes.isEmpty()) {
            return;
        }
        ArrayList<String> cityList = new ArrayList<>(cityCodes.keySet());
        city_id.setTags(cityList);
    }


    /**
     * Current selection returned by getAddress; each on...Selected method clears the levels below
     * the one it sets.
     */
    String cityName = "";
    String cityId = "";
    String provinceName = "";
    String countyId = "";
    String countyName = "";
    String lastProvinceCode = "";

    /**
     * Starts a new selection: stores the province name, copies provinceId and blanks the lower
     * levels.
     */
    public void onProvinceSelected(String provinceSelected) {
        provinceName = provinceSelected;
        lastProvinceCode = provinceId;
        cityName = "";
        cityId = "";
        countyId = "";
        countyName = "";

    }

    /**
     * Keeps the province, replaces the city and blanks the county.
     */
    public void onCitySelected(String selectedCity, String code) {
        cityName = selectedCity;
        cityId = code;
        countyId = "";
        countyName = "";
    }

    @Override
    public void showCounties(Object countyList) {
        AddressDtailsEntity.ProvinceEntity provinceEntity = getEqualsProvince();
        if (countyCodes != null && countyCodes.size() > 0) {
            countyCodes.clear();
        }
        if (provinceEntity != null && provinceEntity.citys != null && provinceEntity.citys.size() > 0) {
            AddressDtailsEntity.ProvinceEntity.CityEntity cityEntity = findCityEntity(provinceEntity, (String) countyList);
            if (cityEntity != null) {
                if (cityEntity.countys != null && cityEntity.countys.size() > 0) {
                    AddressDtailsEntity.ProvinceEntity.AreaEntity countyEntity;
                    for (int i = 0; i < cityEntity.countys.size(); i++) {
                        countyEntity = cityEntity.countys.get(i);
                        countyCodes.put(countyEntity.name, countyEntity.id);
                    }
                }
            }
        }
        // If there are no counties, county_id keeps its previous tags and the county section is hidden.
        if (countyCodes != null && countyCodes.size() > 0) {
            ArrayList<String> countyNames = new ArrayList<>(countyCodes.keySet());
            county_id.setTags(countyNames);
        } else {
            county_layout_id.setVisibility(View.GONE);
        }
    }


    /**
     * Sets only the county pair; the province and city values stay as chosen earlier.
     */
    public void onCountySelected(String selectedCounty, String code) {
        countyId = code;
        countyName = selectedCounty;

    }

    @Override
    public void showProgress() {

    }

    @Override
    protected void initParams() {
        // Hands the context, this view and the inherited model to the inherited presenter.
        presenter.attach(getContext(), this, model);
    }

    @Override
    public void hideProgress() {

    }

    @Override
    public int getDefaultWaitProgress() {
        return 0;
    }

    /**
     * 获取选择的地址
     *
     * @return String[]=[省名称,省编号,城市名称,城市编号,县名称,县编号]
     */
    public String[] getAddress() {
        // Before any tag is checked, every entry is empty; after the 海外 tag, the province id is
        // the fixed code and the city and county entries are empty.
        String[] address = {provinceName, provinceId, cityName, cityId, countyName, countyId};
        return address;
    }

}
