/*
 * Holds an account number with a list of label/value entries, and can trim that list down to the
 * editable entries before an update. As the class is Serializable, each LabelValue in the list
 * must be serializable too, or Java serialization fails.
 */
package com.melletor.mgp.dto;

import java.io.Serializable;
import java.util.ArrayList;

public class UserComplete implements Serializable {

    private ArrayList<LabelValue> labelValueList;
    private String accountNumber;

    public String getAccountNumber() {
        return accountNumber;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public ArrayList<LabelValue> getLabelValueList() {
        return labelValueList;
    }

    public void setLabelValueList(ArrayList<LabelValue> labelValueList) {
        this.labelValueList = labelValueList;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("UserComplete");
        sb.append("{accountNumber='").append(accountNumber).append('\'');
        sb.append(", labelValueList=").append(labelValueList);
        sb.append('}');
        return sb.toString();
    }

    public void removeUnusefulValuesForUpdate() {
        // Does nothing for a null or empty list; otherwise swaps in a new list of only the entries
        // whose isEditable is true, e.g. three entries with one editable leave a list of one,
        // while the old list object is not modified.
        if ((labelValueList != null) && !labelValueList.isEmpty()) {
            ArrayList<LabelValue> valuesToUpdate = new ArrayList<LabelValue>();
            for (LabelValue labelValue : labelValueList) {
                if (labelValue.isEditable()) {
                    valuesToUpdate.add(labelValue);
                }
            }
            labelValueList = valuesToUpdate;
        }
    }
}
