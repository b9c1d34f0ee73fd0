package com.dalvovia.azcare4me.entity;

import java.io.Serializable;

/**
 * One entry of Doctor's "SelectedDoctor" list.
 */
public class SelectedDoctor implements Serializable {
}
