package com.melletor.mgp.dto;

/**
 * A section of the home page; HomeSectionByEvent and HomeSectionByEventLive add its content.
 */
public class HomeSection {

    @Override
    public String toString() {
        return "HomeSection{}";
    }
}
