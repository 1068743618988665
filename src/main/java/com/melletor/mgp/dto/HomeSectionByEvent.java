/*
 * Adds to HomeSection a list of EventForHome entries; toString puts the parent's text first, then
 * "::" and this class's own list.
 */
package com.melletor.mgp.dto;

import java.util.ArrayList;

public class HomeSectionByEvent extends HomeSection {

    /**
     * Has no initializer, so it stays null, not empty, until setEventForHomeList is called.
     */
    private ArrayList<EventForHome> eventForHomeList;

    public ArrayList<EventForHome> getEventForHomeList() {
        return eventForHomeList;
    }

    public void setEventForHomeList(ArrayList<EventForHome> eventForHomeList) {
        this.eventForHomeList = eventForHomeList;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append(super.toString()).append("::").append("HomeSectionByEvent");
        sb.append("{eventForHomeList=").append(eventForHomeList);
        sb.append('}');
        return sb.toString();
    }
}
