// Part of the plain stand-in for AMap's location and search services (remote services): the small table of places that
// the stand-in geocoder answers from and that the stand-in location client names a fix after. Not an AMap class.
package com.amap.api.services.core;

/** A few city centres, shipped in code. */
public final class StandInPlaces {
    /** A place: where it is and the names AMap would give it. */
    public static final class Place {
        public final String province;
        public final String city;
        public final String district;
        public final String cityCode;
        public final double latitude;
        public final double longitude;

        Place(String province, String city, String district, String cityCode, double latitude, double longitude) {
            this.province = province;
            this.city = city;
            this.district = district;
            this.cityCode = cityCode;
            this.latitude = latitude;
            this.longitude = longitude;
        }

        /** The city name without its "市" suffix, e.g. 深圳 for 深圳市. */
        public String shortName() {
            return city.endsWith("市") ? city.substring(0, city.length() - 1) : city;
        }
    }

    /** A fix farther than this from every place is named after none. */
    private static final double NEAR_DEGREES = 1.0;

    private static final Place[] PLACES = {
            new Place("北京市", "北京市", "东城区", "010", 39.904200, 116.407396),
            new Place("上海市", "上海市", "黄浦区", "021", 31.230416, 121.473701),
            new Place("天津市", "天津市", "和平区", "022", 39.084158, 117.200983),
            new Place("重庆市", "重庆市", "渝中区", "023", 29.563010, 106.551557),
            new Place("广东省", "广州市", "越秀区", "020", 23.129110, 113.264385),
            new Place("广东省", "深圳市", "福田区", "0755", 22.543099, 114.057868),
            new Place("浙江省", "杭州市", "上城区", "0571", 30.274084, 120.155070),
            new Place("江苏省", "南京市", "玄武区", "025", 32.060255, 118.796877),
            new Place("湖北省", "武汉市", "江岸区", "027", 30.592849, 114.305539),
            new Place("四川省", "成都市", "青羊区", "028", 30.572815, 104.066801),
            new Place("陕西省", "西安市", "新城区", "029", 34.341568, 108.940174),
            new Place("河南省", "郑州市", "金水区", "0371", 34.746599, 113.625368),
    };

    private StandInPlaces() {
    }

    /** The first place whose city name (with or without "市") occurs in the text, or null. */
    public static Place find(String text) {
        if (text == null) {
            return null;
        }
        for (Place place : PLACES) {
            if (text.contains(place.shortName())) {
                return place;
            }
        }
        return null;
    }

    /** The place nearest to the point if it lies within about 100 km, else null. */
    public static Place near(double latitude, double longitude) {
        Place best = null;
        double bestDistance = NEAR_DEGREES;
        for (Place place : PLACES) {
            double d = Math.hypot(place.latitude - latitude, place.longitude - longitude);
            if (d <= bestDistance) {
                best = place;
                bestDistance = d;
            }
        }
        return best;
    }
}
