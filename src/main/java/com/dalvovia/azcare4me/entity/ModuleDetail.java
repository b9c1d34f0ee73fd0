/*
 * Holds a module's full description, URL, quiz-visibility flag and list of ModuleQuiz questions as
 * read from JSON. fromJson and toList parse one object or an array through Util.getGson, and
 * toJson writes it back. The fields have getters only, so parsing is the only way they get values.
 */
package com.dalvovia.azcare4me.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.dalvovia.azcare4me.util.Util;

import java.util.ArrayList;

public class ModuleDetail {

  @SerializedName("ModuleFullDescription")
  @Expose
  private String ModuleFullDescription;
  @SerializedName("ModuleUrl")
  @Expose
  private String ModuleUrl;
  /**
   * A missing "QuizShow" key reads as false.
   */
  @SerializedName("QuizShow")
  @Expose
  private boolean QuizShow;
  @SerializedName("ModuleQuiz")
  @Expose
  private ArrayList<ModuleQuiz> ModuleQuiz;

  public static ModuleDetail fromJson(String json) {
    return Util.getGson().fromJson(json, ModuleDetail.class);
  }

  public static ArrayList<ModuleDetail> toList(String json) {
    // The TypeToken keeps the element type, so each item is a ModuleDetail rather than a map.
    return Util.getGson().fromJson(json, new TypeToken<ArrayList<ModuleDetail>>() {
    }.getType());
  }

  public String getModuleFullDescription() {
    return ModuleFullDescription;
  }

  public ArrayList<com.dalvovia.azcare4me.entity.ModuleQuiz> getModuleQuiz() {
    return ModuleQuiz;
  }

  public String getModuleUrl() {
    return ModuleUrl;
  }

  public boolean isQuizShow() {
    return QuizShow;
  }

  public String toJson() {
    return Util.getGson().toJson(this);
  }

}
