/*
 * Declares one method that receives a boxed Boolean named expand.
 */
package com.dalvovia.azcare4me.view.covid19;

public interface ToolbarManipulation {
    void expandToolbar(Boolean expand);

}
