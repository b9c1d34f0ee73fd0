/*
 * Saves four lists of readings as JSON strings under separate keys in the SharedPreferences file
 * named by UserUtil.getStoreToken(context), using Util.getGson() for both directions. A store call
 * reads the whole list, gives the item the next id, appends it and writes the whole list back with
 * commit. An edit reloads the list, changes the first matching entry in place and rewrites it. A
 * read falls back to "[]" when its key is absent, so a list that was never stored or was removed
 * starts again at id 1. The list fields hold the result of the latest read.
 */
package com.dalvovia.azcare4me.TrackerLocal;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import com.google.gson.reflect.TypeToken;
import com.dalvovia.azcare4me.entity.HBA1CItem;
import com.dalvovia.azcare4me.entity.TrackerItem;
import com.dalvovia.azcare4me.util.UserUtil;
import com.dalvovia.azcare4me.util.Util;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

class SharedPrefs {
    /**
     * These key strings find data that was saved earlier, so renaming one makes the stored list
     * under it unreachable.
     */
    private final String BPSharedPrefKey = "SharedPrefBloodPressure";
    private final String BGSharedPrefKey = "SharedPrefBloodGlucose";
    private final String WSharedPrefKey = "SharedPrefWeight";
    private final String Hba1cSharedPrefKey = "SharedPrefHba1c";
    private List<TrackerItem> list;
    private List<HBA1CItem> Hba1cList;
    /**
     * BP, BG and W all share this type because they are stored as TrackerItem lists. The TypeToken
     * keeps the element type so Gson builds TrackerItem objects rather than generic maps.
     */
    private Type listType;
    private Type Hba1cListType;

    public SharedPrefs(){
        listType = new TypeToken<List<TrackerItem>>() {}.getType();
        Hba1cListType = new TypeToken<List<HBA1CItem>>() {}.getType();
        list = new ArrayList<TrackerItem>();
        Hba1cList = new ArrayList<HBA1CItem>();
    }
    /**
     * The caller's item is changed: its Id is set before it is appended, so the object holds its
     * assigned id after this returns.
     */
    public void storeBP(Context context,TrackerItem item) {
        List<TrackerItem> readfood = getBP(context);
        int idallocate;
        if(readfood.size()>0) {
            // the new entry gets one more than the highest stored id
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // Ids are cast to int before the maximum is taken. For example, stored ids 1, 2
                // and 5 give 5, so the new entry gets 6. orElse(0) is never reached because this
                // branch needs a non-empty list.
                idallocate = readfood.stream().mapToInt(x -> (int) x.Id).max().orElse(0);
            } else {
                // Streams need API level N, so older devices find the same maximum with a plain
                // loop that starts from 0.
                int maxId = 0;
                for (TrackerItem object : readfood) {
                    if (maxId < object.Id) {
                        maxId = (int) object.Id;
                    }
                }
                idallocate = maxId;
            }
            idallocate = idallocate+1;
            item.Id= idallocate;
        }
        else
        {
            // An empty list, whether never stored or cleared by removeBP, numbers its first entry
            // 1.
            item.Id= 1;
        }
        readfood.add(item);
        // commit writes to storage before it returns, so a getBP call right after this already
        // sees the new entry.
        SharedPreferences sharedPref = context.getSharedPreferences(UserUtil.getStoreToken(context), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putString(BPSharedPrefKey, Util.getGson().toJson(readfood));
        editor.commit();
    }
    public List<TrackerItem> getBP(Context context) {
        list.clear();
        SharedPreferences sharedPref = context.getSharedPreferences(UserUtil.getStoreToken(context), Context.MODE_PRIVATE);
        String json = sharedPref.getString(BPSharedPrefKey, "[]");
        list = Util.getGson().fromJson(json, listType);
        return list;
    }
    public void editBP(Context context,TrackerItem item) {
        list.clear();
        SharedPreferences sharedPref = context.getSharedPreferences(UserUtil.getStoreToken(context), Context.MODE_PRIVATE);
        String json = sharedPref.getString(BPSharedPrefKey, "[]");
        List<TrackerItem> readfood = Util.getGson().fromJson(json, listType);
        // Entries are matched by Id and only the first match changes. Diastolic, Systolic,
        // DidExercise and Date are copied, and every other stored field keeps its value. If no id
        // matches, the list is written back unchanged.
        for (TrackerItem object : readfood) {
            long id=object.Id;
            if (id == item.Id) {
                object.setDiastolic(item.Diastolic);
                object.setSystolic(item.Systolic);
                object.setDidExercise(item.DidExercise);
                object.setDate(item.Date);
                break;
            }
        }
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putString(BPSharedPrefKey, Util.getGson().toJson(readfood));
        editor.commit();
    }
    /**
     * Once the key is gone, getBP returns an empty list and the next storeBP starts again at id 1.
     */
    public void removeBP(Context context) {
        SharedPreferences sharedPref = context.getSharedPreferences(UserUtil.getStoreToken(context), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.remove(BPSharedPrefKey);
        editor.commit();
    }
    /**
     * BG readings use the same id and append steps as BP under their own key, so BG ids count
     * separately from BP ids.
     */
    public void storeBG(Context context,TrackerItem item) {
        List<TrackerItem> readfood = getBG(context);
        int idallocate;
        if(readfood.size()>0) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                idallocate = readfood.stream().mapToInt(x -> (int) x.Id).max().orElse(0);
            } else {
                int maxId = 0;
                for (TrackerItem object : readfood) {
                    if (maxId < object.Id) {
                        maxId = (int) object.Id;
                    }
                }
                idallocate = maxId;
            }
            idallocate = idallocate+1;
            item.Id= idallocate;
        }
        else {
            item.Id = 1;
        }
        readfood.add(item);
        SharedPreferences sharedPref = context.getSharedPreferences(UserUtil.getStoreToken(context), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putString(BGSharedPrefKey, Util.getGson().toJson(readfood));
        editor.commit();
    }
    public List<TrackerItem> getBG(Context context) {
        list.clear();
        SharedPreferences sharedPref = context.getSharedPreferences(UserUtil.getStoreToken(context), Context.MODE_PRIVATE);
        String json = sharedPref.getString(BGSharedPrefKey, "[]");
        list = Util.getGson().fromJson(json, listType);
        return list;
    }
    /**
     * W readings follow the same scheme under WSharedPrefKey, with their own id sequence.
     */
    public void storeW(Context context, TrackerItem item){
        List<TrackerItem> readfood = getW(context);
        int idallocate;
        if(readfood.size()>0) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                idallocate = readfood.stream().mapToInt(x -> (int) x.Id).max().orElse(0);
            } else {
                int maxId = 0;
                for (TrackerItem object : readfood) {
                    if (maxId < object.Id) {
                        maxId = (int) object.Id;
                    }
                }
                idallocate = maxId;
            }
            idallocate = idallocate+1;
            item.Id= idallocate;
        }
        else
        {
            item.Id= 1;
        }
        readfood.add(item);
        SharedPreferences sharedPref = context.getSharedPreferences(UserUtil.getStoreToken(context), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putString(WSharedPrefKey, Util.getGson().toJson(readfood));
        editor.commit();
    }
    public List<TrackerItem> getW(Context context) {
        list.clear();
        SharedPreferences sharedPref = context.getSharedPreferences(UserUtil.getStoreToken(context), Context.MODE_PRIVATE);
        String json = sharedPref.getString(WSharedPrefKey, "[]");
        list = Util.getGson().fromJson(json, listType);
        return list;
    }
    /**
     * An id is assigned before the date check, so when an existing entry is updated below, the
     * item and its new id are not saved.
     */
    public void storeHba1c(Context context,HBA1CItem item) {
        List<HBA1CItem> readfood = getHba1c(context);
        int idallocate;
        if(readfood.size()>0) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                idallocate = readfood.stream().mapToInt(x -> (int) x.Id).max().orElse(0);
            } else {
                int maxId = 0;
                for (HBA1CItem object : readfood) {
                    if (maxId < object.Id) {
                        maxId = (int) object.Id;
                    }
                }
                idallocate = maxId;
            }
            idallocate = idallocate+1;
            item.Id= idallocate;
        }
        else {
            item.Id = 1;
        }
        SharedPreferences sharedPref = context.getSharedPreferences(UserUtil.getStoreToken(context), Context.MODE_PRIVATE);
        // an entry with the same log date is updated, otherwise the new one is appended
        boolean updated = false;
        for (HBA1CItem object : readfood) {
            // For example, if a stored entry and the item share the same logDate, only that
            // entry's hBA1C takes the new value and the list length stays the same. An item with a
            // null logDate never matches and is always appended.
            if (item.logDate != null && item.logDate.equals(object.logDate)) {
                object.sethBA1C(item.hBA1C);
                updated = true;
                break;
            }
        }
        if (!updated) {
            readfood.add(item);
        }
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putString(Hba1cSharedPrefKey, Util.getGson().toJson(readfood));
        editor.commit();
    }
    /**
     * Unlike storeHba1c, this never appends. If no stored logDate equals item.logDate, the list is
     * rewritten unchanged, and only hBA1C is copied on a match.
     */
    public void editHba1c(Context context,HBA1CItem item) {
        list.clear();
        SharedPreferences sharedPref = context.getSharedPreferences(UserUtil.getStoreToken(context), Context.MODE_PRIVATE);
        String json = sharedPref.getString(Hba1cSharedPrefKey, "[]");
        List<HBA1CItem> readfood = Util.getGson().fromJson(json, Hba1cListType);
        for (HBA1CItem object : readfood) {
            // A stored entry with a null date is skipped.
            if(object.logDate != null && object.logDate.equals(item.logDate)){
                object.sethBA1C(item.hBA1C);
                break;
            }
        }
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putString(Hba1cSharedPrefKey, Util.getGson().toJson(readfood));
        editor.commit();
    }
    /**
     * The result is also kept in Hba1cList, and storeHba1c adds to or changes that same list
     * before writing it back.
     */
    public List<HBA1CItem> getHba1c(Context context) {
        list.clear();
        SharedPreferences sharedPref = context.getSharedPreferences(UserUtil.getStoreToken(context), Context.MODE_PRIVATE);
        String json = sharedPref.getString(Hba1cSharedPrefKey, "[]");
        Hba1cList = Util.getGson().fromJson(json, Hba1cListType);
        return Hba1cList;
    }
}
