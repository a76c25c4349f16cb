/*
 * Loads the province, city and area tree from the address.json asset into a cache for the whole
 * process. getProvinces uses double-checked locking on a volatile field, so callers on different
 * threads share one parse. getProvincesUnderground makes the same call on a new thread to fill the
 * cache early. parse turns each object in the top-level JSON array into a Province, whose cities
 * come from getCities, whose areas come from getAreas. Province and city names are passed down the
 * tree, so every City knows its province and every Area knows its province and city.
 */
package cn.ralvefen.zhihuijianshenfang.utils;

import android.content.Context;

import cn.ralvefen.zhihuijianshenfang.main.bean.Area;
import cn.ralvefen.zhihuijianshenfang.main.bean.City;
import cn.ralvefen.zhihuijianshenfang.main.bean.Province;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.stream.JsonReader;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;

public class AddressParser {
    /**
     * The field is volatile so that a thread seeing a non-null list also sees it fully built. It
     * is only assigned inside the lock.
     */
    private static volatile ArrayList<Province> sProvinces;

    public static List<Province> getProvinces(Context context) {
        // The unlocked check avoids taking the lock on every call once the data is loaded. The
        // second check, inside the lock, stops two threads that both saw null from parsing twice.
        if (sProvinces == null) {
            synchronized (AddressParser.class) {
                if (sProvinces == null) {
                    // Assigns and returns in one step. If parse throws, the field stays null and a
                    // later call tries again.
                    return sProvinces = parse(context);
                }
            }
        }

        return sProvinces;
    }

    /**
     * 子线程去激活一下
     */
    public static void getProvincesUnderground(final Context context) {
        // The result is thrown away; the call is made only so that it fills the cache.
        new Thread(new Runnable() {
            public void run() {
                getProvinces(context);
            }
        }).start();
    }

    private static ArrayList<Province> parse(Context context) {
        // If the asset could not be opened, getJsonReader returns null and Gson's JsonReader
        // throws NullPointerException here.
        JsonReader reader = new JsonReader(getJsonReader(context));
        reader.setLenient(true);
        ArrayList<Province> provinces = new ArrayList<>();

        for (JsonElement jsonElement : new JsonParser().parse(reader).getAsJsonArray()) {
            JsonObject jsonObject = jsonElement.getAsJsonObject();

            // Every key read here must be present. A missing key makes get return null, the getAs
            // call then throws, and the whole load stops.
            int id = jsonObject.get("id").getAsInt();
            String name = jsonObject.get("name").getAsString();
            String pid = jsonObject.get("pid").getAsString();
            String shortName = jsonObject.get("shortname").getAsString();
            String type = jsonObject.get("type").getAsString();
            String sort = jsonObject.get("sort").getAsString();
            // Each province object must carry a city array, and each city an area array, which
            // gives a fixed three-level tree.
            ArrayList<City> cities = getCities(jsonObject.get("city").getAsJsonArray(), name);

            Province province = new Province(id, name, pid, shortName, type, sort, cities);
            provinces.add(province);
        }

        return provinces;
    }

    private static ArrayList<City> getCities(JsonArray cityJsonArray, String provinceName) {
        ArrayList<City> cities = new ArrayList<>();

        for (JsonElement cityJsonElement : cityJsonArray) {
            JsonObject cityJsonObject = cityJsonElement.getAsJsonObject();
            int id = cityJsonObject.get("id").getAsInt();
            String name = cityJsonObject.get("name").getAsString();
            String pid = cityJsonObject.get("pid").getAsString();
            String shortName = cityJsonObject.get("shortname").getAsString();
            String type = cityJsonObject.get("type").getAsString();
            String sort = cityJsonObject.get("sort").getAsString();
            ArrayList<Area> areas = getAreas(cityJsonObject.get("area").getAsJsonArray(), provinceName, name);

            City city = new City(id, name, pid, shortName, type, sort, areas, provinceName);
            cities.add(city);
        }

        return cities;
    }

    /**
     * Builds the leaf level of the tree. Areas have no children; they only carry the names of
     * their province and city.
     */
    private static ArrayList<Area> getAreas(JsonArray ares, String provinceName, String cityName) {
        ArrayList<Area> areas = new ArrayList<>();

        for (JsonElement areaJsonElement : ares) {
            JsonObject cityJsonObject = areaJsonElement.getAsJsonObject();
            int id = cityJsonObject.get("id").getAsInt();
            String name = cityJsonObject.get("name").getAsString();
            String pid = cityJsonObject.get("pid").getAsString();
            String shortName = cityJsonObject.get("shortname").getAsString();
            String type = cityJsonObject.get("type").getAsString();
            String sort = cityJsonObject.get("sort").getAsString();

            Area area = new Area(id, name, pid, shortName, type, sort, provinceName, cityName);
            areas.add(area);
        }

        return areas;
    }

    /**
     * Opens address.json with the platform's default charset. On IOException it prints the stack
     * trace and returns null.
     */
    private static Reader getJsonReader(Context context) {
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new InputStreamReader(context.getAssets().open("address.json")));
        } catch (IOException e) {
            e.printStackTrace();
        }
        return reader;
    }

}
