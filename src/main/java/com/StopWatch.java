package com;

import java.util.Calendar;
import java.util.Date;

public final class StopWatch {
    
    
    /**
    *  Retrieves the last "start" time in ms (per java.lang.System.currentTimeMillis())
    */
    public static Long getStartMillis() { return startMillis; }
    
    
    /**
    *  Retrieves the last moment the StopWatch was put to a measurement use, in ms (per java.lang.System.currentTimeMillis())
    */
    public static Long getLastMillis() { return lastMillis; }
    
    
    /**
    *  Sets both the "start" and "last" marks to the time right now (per java.lang.System.currentTimeMillis())
    */
    public static void resetMillis() {
        startMillis = currentMillis();
        lastMillis = startMillis;
    } //end resetMillis
    
    
    /**
    *  Reports the number of milliseconds since the last measurement, or since the start mark when getSinceStart is set
    *  (per java.lang.System.currentTimeMillis()).
    *  Does not reset the start time.
    */
    public static long elapsedMillis() { return elapsedMillis(false); }
    public static long elapsedMillis(boolean getSinceStart) { 
        if (startMillis == null) { resetMillis(); return 0L; }
        long now = currentMillis();
        long ret = getSinceStart? (now - startMillis) : (now - lastMillis);
        lastMillis = now;
        return ret;
    } //end elapsedMillis
    
    
    /**
    *  Reports the number of milliseconds since the last measurement, or since the start mark when getSinceStart is set
    *  (per java.lang.System.currentTimeMillis()), and logs this value.
    *  Does not reset the start time.
    */
    public static void logMillis() { logMillis(false); }
    public static void logMillisLabeled(String before) { logMillisLabeled(false,before); }
    public static void logMillis(boolean getSinceStart) { logMillisLabeled(getSinceStart,""); }
    public static void logMillisLabeled(boolean getSinceStart, String before) { 
        int[] flags = ControlFlags.getFlags();
        if (startMillis == null) {
            ErrorReporter.report(StopWatch.class, (before+0), new Object[]{});
            resetMillis();
            if (flags == null) { return; }
        } //end if
        long now = currentMillis();
        long dif = getSinceStart? (now - startMillis) : (now - lastMillis);
        ErrorReporter.report(StopWatch.class, (before+dif), new Object[]{});
        lastMillis = now;
    } //end logMillis
    
    
    /**
    *  Clears the start and last mark times
    */
    public static void clearMillis() {
        startMillis = null;
        lastMillis = null;
    } //end clearMillis
    
    
    /**
    *  Retrieves the last "start" time in ns (per java.lang.System.nanoTime())
    */
    public static Long getStartNanos() { return startNanos; }
    
    
    /**
    *  Retrieves the last moment the StopWatch was put to a measurement use, in ns (per java.lang.System.nanoTime())
    */
    public static Long getLastNanos() { return lastNanos; }
    
    
    /**
    *  Sets both the "start" and "last" marks to the time right now (per java.lang.System.nanoTime())
    */
    public static void resetNanos() {
        startNanos = currentNanos();
        lastNanos = startNanos;
    } //end resetNanos
    
    
    /**
    *  Reports the number of nanoseconds since the last measurement, or since the start mark when getSinceStart is set
    *  (per java.lang.System.nanoTime()).
    *  Does not reset the start time.
    */
    public static long elapsedNanos() { return elapsedNanos(false); }
    public static long elapsedNanos(boolean getSinceStart) { 
        if (startNanos == null) { resetNanos(); return 0L; }
        long now = currentNanos();
        long ret = getSinceStart? (now - startNanos) : (now - lastNanos);
        lastNanos = now;
        return ret;
    } //end elapsedNanos
    
    
    /**
    *  Reports the number of nanoseconds since the last measurement, or since the start mark when getSinceStart is set
    *  (per java.lang.System.nanoTime()), and logs this value.
    *  Does not reset the start time.
    */
    public static void logNanos() { logNanos(false); }
    public static void logNanosLabeled(String before) { logNanosLabeled(false,before); }
    public static void logNanos(boolean getSinceStart) { logNanosLabeled(getSinceStart,""); }
    public static void logNanosLabeled(boolean getSinceStart, String before) { 
        int[] flags = ControlFlags.getFlags();
        if (startNanos == null) {
            ErrorReporter.report(StopWatch.class, (before+0), new Object[]{});
            resetNanos();
            if (flags == null) { return; }
        } //end if
        long now = currentNanos();
        long dif = getSinceStart? (now - startNanos) : (now - lastNanos);
        ErrorReporter.report(StopWatch.class, (before+dif), new Object[]{});
        lastNanos = now;
    } //end logNanos
    
    
    /**
    *  Clears the start and last mark times
    */
    public static void clearNanos() {
        startNanos = null;
        lastNanos = null;
    } //end clearNanos
    
    
    /**
    *  Gets the time right now, in milliseconds, according to java.lang.System.currentTimeMillis()
    */
    public static long currentMillis() { return java.lang.System.currentTimeMillis(); }
    
    
    /**
    *  Gets the time right right now, in nanoseconds, according to java.lang.System.nanoTime()
    */
    public static long currentNanos() { return java.lang.System.nanoTime(); }
    
    
    /**
    *  Creates a java.util.Date representing right now according to java.lang.System.currentTimeMillis()
    */
    public static Date currentDate() { return new Date(currentMillis()); }
    
    
    /**
    *  States whether the two dates represent times that fall on the same day
    */
    public static boolean isSameDay(Date a, Date b) { return isSameDay(a.getTime(),b.getTime()); }
    public static boolean isSameDay(Long a, Long b) {
        Calendar c = Calendar.getInstance(); Date prev = c.getTime(); c.setTimeInMillis(a); boolean ret = isSameDay(c,b); c.setTime(prev); return ret;
    } //end isSameDay
    public static boolean isSameDay(Calendar c, Date b) { return isSameDay(c,b.getTime()); }
    public static boolean isSameDay(Calendar c, Long b) {
        long prev = c.getTimeInMillis();
        int y1 = c.get(Calendar.YEAR), m1 = c.get(Calendar.MONTH), d1 = c.get(Calendar.DAY_OF_MONTH);
        c.setTimeInMillis(b);
        boolean ret = (y1 == c.get(Calendar.YEAR)) && (m1 == c.get(Calendar.MONTH)) && (d1 == c.get(Calendar.DAY_OF_MONTH));
        c.setTimeInMillis(prev); 
        return ret;
    } //end isSameDay
    
    
    /**
    *  Returns a Date instance at 12:00:00.001am on the date specified by the date param
    */
    public static Date startOfDay(Date date) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        cal.set(Calendar.HOUR_OF_DAY,0);
        cal.set(Calendar.MINUTE,0);
        cal.set(Calendar.SECOND,0);
        cal.set(Calendar.MILLISECOND,1);
        return cal.getTime();
    } //end startOfDay
    
    
    /**
    *  Returns a Date instance at 11:59:59.999pm on the date specified by the date param
    */
    public static Date endOfDay(Date date) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        cal.set(Calendar.HOUR_OF_DAY,23);
        cal.set(Calendar.MINUTE,59);
        cal.set(Calendar.SECOND,59);
        cal.set(Calendar.MILLISECOND,999);
        return cal.getTime();
    } //end endOfDay
    
    
    /**
    *  Advances the calendar param to the following day
    */
    public static void nextDay(Calendar c) { addDays(c,1); }
    
    
    /**
    *  Retreats the calendar param from the day it is set to
    */
    public static void previousDay(Calendar c) { addDays(c,-1); }
    
    
    /**
    *  Adjusts the param calendar to by the indicated number of days (can be negative)
    */
    public static void addDays(Calendar c, int i) { c.set(Calendar.DATE,c.get(Calendar.DATE)+i); }
    
    
    /**
    *  Returns a date-and-time string for the current moment 
    *  formatted as they are in the parameterized pattern/mask string.
    */
    public static String formatNow(String a) { return StopWatch.format2(a,new Date()); }
    public static String format2(String a, Date b) {
        java.text.SimpleDateFormat f = new java.text.SimpleDateFormat(a);
        return f.format(b);
    } //end format2
    
    
    private static Long startMillis = null;
    private static Long lastMillis = null;
    
    private static Long startNanos = null;
    private static Long lastNanos = null;
    
}
