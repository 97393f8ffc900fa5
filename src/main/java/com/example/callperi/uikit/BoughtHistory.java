package com.example.callperi.uikit;

import java.util.Date;

/**
 * One purchase of a membership: its period and its level (0 quarterly, otherwise yearly).
 */
public class BoughtHistory {
    public Date BeginBoughtDate;
    public Date EndBoughtDate;
    public int BoughtLevel;
}
