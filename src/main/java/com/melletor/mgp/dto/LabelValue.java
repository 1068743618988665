/*
 * Serializable bean holding a label, its value and an editable flag, filled through setters and
 * read through getters.
 */
package com.melletor.mgp.dto;

import java.io.Serializable;

/**
 * One labelled value of the user's data; editable marks the ones the user may change.
 */
public class LabelValue implements Serializable {

    private String label;
    private String value;
    /**
     * Defaults to false, so a value is read-only unless it is set otherwise.
     */
    private boolean editable;

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public boolean isEditable() {
        return editable;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    @Override
    public String toString() {
        // Label and value are quoted and editable is printed bare, e.g. LabelValue{label='City',
        // value='Rome', editable=true}; a null string prints as null.
        final StringBuilder sb = new StringBuilder();
        sb.append("LabelValue");
        sb.append("{label='").append(label).append('\'');
        sb.append(", value='").append(value).append('\'');
        sb.append(", editable=").append(editable);
        sb.append('}');
        return sb.toString();
    }
}
