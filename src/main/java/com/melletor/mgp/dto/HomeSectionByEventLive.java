/*
 * Extends HomeSection with a list of EventLiveForHome entries; its toString chains the parent's
 * text, a "::" separator and this list, in the same form as HomeSectionByEvent.
 */
package com.melletor.mgp.dto;

import java.util.ArrayList;

public class HomeSectionByEventLive extends HomeSection {

    /**
     * No initializer, so the getter returns null until a list is set, and callers iterating it
     * must check for null.
     */
    private ArrayList<EventLiveForHome> eventLiveForHomeList;

    public ArrayList<EventLiveForHome> getEventLiveForHomeList() {
        return eventLiveForHomeList;
    }

    public void setEventLiveForHomeList(ArrayList<EventLiveForHome> eventLiveForHomeList) {
        this.eventLiveForHomeList = eventLiveForHomeList;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append(super.toString()).append("::").append("HomeSectionByEventLive");
        sb.append("{eventLiveForHomeList=").append(eventLiveForHomeList);
        sb.append('}');
        return sb.toString();
    }
}
