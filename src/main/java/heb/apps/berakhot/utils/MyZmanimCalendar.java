package heb.apps.berakhot.utils;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import com.kosherjava.zmanim.ZmanimCalendar;
import com.kosherjava.zmanim.util.GeoLocation;

/**
 * My Zmanim Calendar class.
 */
public class MyZmanimCalendar extends ZmanimCalendar {

    /**
     * The location is shared and static, and is fixed to the Asia/Jerusalem time zone.
     */
    public static final GeoLocation JERUSALEM_GEO_LOCATION = new GeoLocation ("ירושלים", 31.78333282470703, 35.21666717529297,  TimeZone.getTimeZone("Asia/Jerusalem"));

    /**
     * Constructs {@link ZmanimCalendar } with [Now] calendar and the input {@link GeoLocation}.
     * @param gp the geoLocation to assign these {@link ZmanimCalendar}.
     */
    public MyZmanimCalendar(GeoLocation gp) {
        super(gp);
        // Calendar.getInstance uses the device's default time zone and the current time.
        Calendar now = Calendar.getInstance();
        setCalendar(now);
    }

    /**
     * Constructs {@link ZmanimCalendar} with the input {@link Date} and {@link GeoLocation} .
     * @param g the Geolocation to assign to this ZemanimCalendar.
     * @param date the Date to set the calendar to.
     */
    public MyZmanimCalendar(GeoLocation g, Date date) {
        super(g);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        setCalendar(calendar);
    }

    /**
     * Constructs {@link ZmanimCalendar} with the input {@link Calendar} and {@link GeoLocation} .
     * @param geoLocation the Geolocation to assign to this ZemanimCalendar.
     * @param calendar the Calendar to set this Zmanim calendar.
     */
    public MyZmanimCalendar(GeoLocation geoLocation, Calendar calendar) {
        super(geoLocation);
        setCalendar(calendar);
    }

    /** Sets the Calendar object, moving it to the next day if its time is after sunset.
     *
     * @see net.sourceforge.zmanim.ZmanimCalendar#setCalendar(java.util.Calendar)
     */
    @Override
    public void setCalendar(Calendar calendar) {

        //the calendar hasn't set the GeoLocation yet:
        //(us: initializing)
        if (getGeoLocation()==null){
            // With no GeoLocation yet, there is no sunset to compare against, so the calendar is
            // passed through unchanged.
            super.setCalendar(calendar);
        }

        //the calendar has a {@link GeoLocation} value:
        else{
            //create a temp ZemanimCalendar to OBTAIN THE TIME OF WEHTER IT IS BEFORE OR AFTER SUNSET TIME:
            ZmanimCalendar zc = new ZmanimCalendar(getGeoLocation());
            // A separate base ZmanimCalendar computes sunset for the given day without this
            // class's next-day shift.
            zc.setCalendar(calendar);

            //switch to NEXT day after sunset:
            if (calendar.getTimeInMillis()>zc.getSunset().getTime() && calendar.get(Calendar.HOUR_OF_DAY)<24){
                calendar.set(Calendar.HOUR_OF_DAY, 24);
            }
            super.setCalendar(calendar);
        }
    }

    /** calculates the Tzeit Hakochavim as 18 minutes after the sunset of the current date.
     *
     * @return the Tzeit Hakochavim time in milliseconds format.
     */
    public long getTzeitHakochavimInMillis(){
        // 18 minutes is 18 × 60000 = 1,080,000 ms. The sunset used is that of the calendar's date,
        // which may already have moved to the next day.
        return getSunset().getTime()+18*60000;
    }
}
