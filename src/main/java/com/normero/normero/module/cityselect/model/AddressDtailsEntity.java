package com.normero.normero.module.cityselect.model;

import java.io.Serializable;
import java.util.List;

/**
 * The address tree of the address.txt asset (AddressModel.Result): ProvinceItems.Province lists
 * the provinces, each with its cities (citys), each city with its counties (countys); every level
 * has an id and a name.
 */
public class AddressDtailsEntity implements Serializable {
    public ProvinceItemsEntity ProvinceItems;

    public static class ProvinceItemsEntity implements Serializable {
        public List<ProvinceEntity> Province;
    }

    public static class ProvinceEntity implements Serializable {
        public AreaEntity province;
        public List<CityEntity> citys;

        public static class CityEntity implements Serializable {
            public AreaEntity city;
            public List<AreaEntity> countys;
        }

        /** One place: a province, a city or a county. */
        public static class AreaEntity implements Serializable {
            public String id;
            public String name;
        }
    }
}
