/*
 * Groups a module id with two string arrays, quizId and selectAnswer, set once by the constructor
 * and read through getters.
 */
package com.dalvovia.azcare4me.entity;

public class ModuleItem {

    private String moduleId;
    private String[] quizId;
    private String[] selectAnswer;


    /**
     * The arrays are stored as passed, not copied, so later changes by the caller show through the
     * getters.
     */
    public ModuleItem(String moduleId, String[] quizId, String[] selectAnswer) {
        this.moduleId = moduleId;
        this.quizId = quizId;
        this.selectAnswer = selectAnswer;
    }


    public String getModuleId() {
        return moduleId;
    }

    public String[] getQuizId() {
        return quizId;
    }

    public String[] getSelectAnswer() {
        return selectAnswer;
    }

}
