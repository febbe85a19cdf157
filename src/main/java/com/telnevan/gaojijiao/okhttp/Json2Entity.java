/*
 * Turns JSON replies into BaseBean subclasses with fastjson. Each reply is first flattened into a
 * plain map, and that map is then reparsed as the target class. json2Entity builds a list from
 * rows whose fields come as name/value pairs under "columns". json2Entity4Custom builds one bean
 * from chosen top-level fields plus either name/value pairs or an object found under a given key.
 * Failures are printed and returned as null rather than thrown.
 */
package com.telnevan.gaojijiao.okhttp;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.telnevan.gaojijiao.base.BaseBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Json2Entity {
    public static <T extends BaseBean> List<T> json2Entity(String json, Class<T> entityClass, String keyName) {
        try {
            List<T> list;
            Map<String, Object> map_temp = (Map<String, Object>) JSON.parse(json);
            // A missing "success" key throws here, and the catch turns that into a null result; a
            // "success" of false or a missing keyName also gives null.
            if (!map_temp.get("success").toString().equals("false")&&map_temp.containsKey(keyName)) {
                JSONArray array = JSONArray.parseArray(map_temp.get(keyName).toString());
                list = new ArrayList<>();
                for (Object object : array) {
                    Map<String, Object> map = (Map<String, Object>) object;
                    Map<String, Object> t_map = new HashMap<>();
                    // Each row becomes one flat map: its id plus one entry per column, e.g.
                    // columns [{name:"title",value:"A"}] give {id:..., title:"A"}.
                    t_map.put("id", map.get("id").toString());
                    List<TempEntity> entities = new ArrayList<>(JSONArray.parseArray(map.get("columns").toString(), TempEntity.class));
                    for (TempEntity entity : entities) {
                        t_map.put(entity.name, entity.value);
                    }
                    // Serializing and reparsing the map lets fastjson match keys to entityClass
                    // fields by name; keys with no matching field are dropped.
                    JSONObject jsonObject_temp = (JSONObject) JSONObject.toJSON(t_map);
                    list.add(JSON.parseObject(jsonObject_temp.toJSONString(), entityClass));
                }
            } else {
                list = null;
            }
            return list;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static <T extends BaseBean> T json2Entity4Custom(String json, Class<T> entityClass, String key, String[] ids) {
        return json2Entity4Custom(json, entityClass, key, ids, "name", "value");
    }

    public static <T extends BaseBean> T json2Entity4Custom(String json, Class<T> entityClass, String key, String[] ids, String name, String value) {
        Map<String, Object> map_temp;
        Map<Object, Object> t_map;
        try {
            map_temp = (Map<String, Object>) JSON.parse(json);
            t_map = new HashMap<>();
            // success and each listed id are copied from the top level as strings; any one of them
            // missing throws, and the method returns null.
            t_map.put("success", map_temp.get("success").toString());
            if (ids != null) {
                for (String id : ids) {
                    t_map.put(id, map_temp.get(id).toString());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        try {
            // With nothing under key, the bean is built from success and the ids alone.
            if (map_temp.get(key) == null) {
                JSONObject jsonObject_temp = (JSONObject) JSONObject.toJSON(t_map);
                return JSON.parseObject(jsonObject_temp.toJSONString(), entityClass);
            }
            JSONArray array = JSONArray.parseArray(map_temp.get(key).toString());
            for (Object object : array) {
                Map<Object, Object> map = (Map<Object, Object>) object;
                // Each array element adds one entry: its field named by name (by default "name")
                // becomes the key, and its field named by value becomes the value.
                t_map.put(map.get(name), map.get(value));
            }
        } catch (Exception e) {
            // the value under key is an object rather than an array
            try {
                // Entries are copied as they are, so nested values keep their parsed JSON types; a
                // value that is not a map lands in the inner catch and yields null.
                Map<String, Object> data = (Map<String, Object>) map_temp.get(key);
                for (Map.Entry<String, Object> entry : data.entrySet()) {
                    t_map.put(entry.getKey(), entry.getValue());
                }
            } catch (Exception e1) {
                e1.printStackTrace();
                return null;
            }
        }
        try {
            JSONObject jsonObject_temp2 = (JSONObject) JSONObject.toJSON(t_map);
            return JSON.parseObject(jsonObject_temp2.toJSONString(), entityClass);
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        return null;
    }

}
