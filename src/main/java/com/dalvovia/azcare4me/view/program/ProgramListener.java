package com.dalvovia.azcare4me.view.program;

/**
 * Row actions of the program screens: open one program's details, or view a CHAS card's image.
 */
public interface ProgramListener {
    void viewProgramDetails(String programID);

    void viewChasCard(String fileName);
}
