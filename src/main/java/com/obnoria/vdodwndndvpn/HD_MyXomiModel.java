/*
 * Holds a flat, mutable record of configuration values, almost all of them strings. Each field has
 * one getter and one setter, and there is no other behaviour. Every accessor reads or writes its
 * field directly, with no validation, conversion or defaulting, so whatever is stored comes back
 * unchanged, including null. Every field is also public, so code can bypass the accessors and get
 * or set a field directly with the same effect. Nothing in the class links fields to one another,
 * so the numbered groups and the many per-screen mode values stay consistent only through whatever
 * code fills the object.
 */
package com.obnoria.vdodwndndvpn;

/**
 * Only the implicit no-argument constructor exists, so a new instance starts with every field
 * null. The class does not override equals, hashCode or toString. Two instances holding identical
 * values are therefore unequal under equals and print in the default Object form. There is no
 * synchronization, so a value written by one thread is not guaranteed to be visible to another
 * thread without outside coordination.
 */
public class HD_MyXomiModel {
    /**
     * This is the only boxed Boolean field, and it starts as null. Using getCheck_localad()
     * directly as an if condition auto-unboxes it and throws NullPointerException until some value
     * has been set. It is independent of the fifteen numbered check_localad_N fields, which are
     * Strings, so setting this one never changes them and the reverse is also true.
     */
    public Boolean check_localad;

    /**
     * A single declaration introduces every String field; all are public and all are null until
     * set. Values that read like switches, such as the many mode fields and the check_ fields, are
     * kept as text rather than booleans or enums. Any test of their content is left to the caller.
     * Such a test needs equals rather than ==, because == on strings compares references, and a
     * null field calling equals throws NullPointerException.
     */
    public String

            onesignalid,
            exitnomode,
            exityesmode,
            mainbackmode,
            wpunderallbackmode,
            wpmainbackpressmode,
            historybackmode,
            qureka_url,
    gamezop_url,
    three_url,
    interad_duration,
    chkintergamead,
   image1,
    image2,image3,
    more_image1,
    more_image2,
    more_image3,
    slideonenativemode,
    slidetwonativemode,
    slidethreenativemode,
    slidefournativemode,
    slideonenxtbtnmode,
    slidetwonxtbtnmode,
    slidethreenxtbtnmode,
    slidefournxtbtnmode,
    slideoneskipbtnmode,
    slidetwoskipbtnmode,
    slidethreeskipbtnmode,
    chkvpnstartmode,
    moreads_playstoreurl,
    howusebackmode,
    wpimageclickmode,
    downloadunderbtnmode,
    savewpimgclickmode,

    starttwobtnmode,
    startonebackmode,

     splashmode,
    app_openappmode,
    mainnativemode,
    servernativemode,

    mainbannermode,
    serveractbannermode,
    exitbannermode,

    connectvpnbtnmode,
    vpndisconnectbtnmode,

    listitemclickmode,

    serverbackmode,selctcountrymode,mainbackpressmode,downloaditemclickmode,sevenbtnclickmode,
    homebtnmode,copybtnmode,downloadbtnmode,historybtnmode,sevenbtnnativeadmode,whastappnativeadmode,
    startmorebtnmode,nativecardads,bannerads,appiconads,check_qurekabannermode,check_qurekanativemode,
            check_qurekaintermode,banner_1,banner_2,
            banner_3,banner_4,banner_5,
            banner_6,appname_1,iconurl_1,
            playstoreurl_1,check_localad_1,check_localad_2,
            check_localad_3,
            appname_2,iconurl_2,playstoreurl_2,
            appname_3,iconurl_3,playstoreurl_3,
            check_localad_4,
            appname_4,iconurl_4,playstoreurl_4,
            check_localad_5,
            appname_5,iconurl_5,playstoreurl_5,
            check_localad_6,
            appname_6,iconurl_6,playstoreurl_6,
            check_localad_7,
            appname_7,iconurl_7,playstoreurl_7,
            check_localad_8,
            appname_8,iconurl_8,playstoreurl_8,
            check_localad_9,
            appname_9,iconurl_9,playstoreurl_9,
            check_localad_10,
            appname_10,iconurl_10,playstoreurl_10,
            check_localad_11,
            appname_11,iconurl_11,playstoreurl_11,
            check_localad_12,
            appname_12,iconurl_12,playstoreurl_12,
            check_localad_13,
            appname_13,iconurl_13,playstoreurl_13,
            check_localad_14,
            appname_14,iconurl_14,playstoreurl_14,
            check_localad_15,
            appname_15,iconurl_15,playstoreurl_15,
            serverdatamode,mainaddatamode,
            taponenativemode,
            howtousenativeadmode,
            mainbanneradmode,
            taponebannermode,
            check_bannergamemode,
            wpvideoclickmode,
            howtousebanneradmode,
            exitnativeadmode,
            admob_interid,
            admob_appid,
            admob_bannerid,
            admob_nativeid,
            admob_openadid,privacypolicy,moreapps;

    /**
     * A plain accessor pair with no checks: passing null to the setter stores null, and the getter
     * then returns null. Every getter and setter pair below follows this same pattern, with a bare
     * return and a bare assignment. Later comments therefore note only what sets a group apart.
     */
    public String getonesignalid() {
        return onesignalid;
    }

    public void setonesignalid(String onesignalid) {
        this.onesignalid = onesignalid;
    }
    /**
     * exitnomode and exityesmode are two independent fields. Setting one leaves the other as it
     * was, so code that expects both to be filled must set each one on its own.
     */
    public String getexitnomode() {
        return exitnomode;
    }

    public void setexitnomode(String exitnomode) {
        this.exitnomode = exitnomode;
    }

    public String getexityesmode() {
        return exityesmode;
    }

    public void setexityesmode(String exityesmode) {
        this.exityesmode = exityesmode;
    }

    /**
     * mainbackmode is a separate field from mainbackpressmode and wpmainbackpressmode further
     * down, despite the similar names. Calling this accessor has no effect on those two, so a
     * change meant for one of them must use that field's own accessor.
     */
    public String getmainbackmode() {
        return mainbackmode;
    }

    public void setmainbackmode(String mainbackmode) {
        this.mainbackmode = mainbackmode;
    }

    public String getwpunderallbackmode() {
        return wpunderallbackmode;
    }

    public void setwpunderallbackmode(String wpunderallbackmode) {
        this.wpunderallbackmode = wpunderallbackmode;
    }

    public String getwpmainbackpressmode() {
        return wpmainbackpressmode;
    }

    public void setwpmainbackpressmode(String wpmainbackpressmode) {
        this.wpmainbackpressmode = wpmainbackpressmode;
    }

    /**
     * historybackmode is independent of historybtnmode, which is declared later. The two similar
     * names refer to two separate stored strings.
     */
    public String gethistorybackmode() {
        return historybackmode;
    }

    public void sethistorybackmode(String historybackmode) {
        this.historybackmode = historybackmode;
    }

    /**
     * gamezop_url, qureka_url and three_url are stored exactly as given. No URL parsing or format
     * check happens here, so a malformed or null value only shows up at the point where some
     * caller tries to use it.
     */
    public String getgamezop_url() {
        return gamezop_url;
    }

    public void setgamezop_url(String gamezop_url) {
        this.gamezop_url = gamezop_url;
    }

    public String getqureka_url() {
        return qureka_url;
    }

    public void setqureka_url(String qureka_url) {
        this.qureka_url = qureka_url;
    }

    public String getthree_url() {
        return three_url;
    }

    public void setthree_url(String three_url) {
        this.three_url = three_url;
    }

    /**
     * The value is kept as a String even though the name suggests a duration. A caller that needs
     * a number must parse it itself. For example, after setinterad_duration("5"),
     * Integer.parseInt(getinterad_duration()) yields 5. A value such as "abc", or null, makes
     * Integer.parseInt throw NumberFormatException.
     */
    public String getinterad_duration() {
        return interad_duration;
    }

    public void setinterad_duration(String interad_duration) {
        this.interad_duration = interad_duration;
    }

    /**
     * chkintergamead is a plain String like the other check-style values. It is not tied to
     * interad_duration in any way, and setting one does not change the other.
     */
    public String getchkintergamead() {
        return chkintergamead;
    }

    public void setchkintergamead(String chkintergamead) {
        this.chkintergamead = chkintergamead;
    }

    /**
     * image1, image2 and image3 form one triple, and more_image1 to more_image3 form a second
     * triple with matching suffixes. The class does not link a suffix in one triple to the same
     * suffix in the other.
     */
    public String getimage1() {
        return image1;
    }

    public void setimage1(String image1) {
        this.image1 = image1;
    }
    public String getimage2() {
        return image2;
    }

    public void setimage2(String image2) {
        this.image2 = image2;
    }
    public String getimage3() {
        return image3;
    }

    public void setimage3(String image3) {
        this.image3 = image3;
    }

    /**
     * These three more_image fields are separate from moreads_playstoreurl and moreapps, which are
     * declared elsewhere. Nothing here copies one of them into another.
     */
    public String getmore_image1() {
        return more_image1;
    }

    public void setmore_image1(String more_image1) {
        this.more_image1 = more_image1;
    }
    public String getmore_image2() {
        return more_image2;
    }

    public void setmore_image2(String more_image2) {
        this.more_image2 = more_image2;
    }
    public String getmore_image3() {
        return more_image3;
    }

    public void setmore_image3(String more_image3) {
        this.more_image3 = more_image3;
    }

    /**
     * The slide native-mode group has four fields, one each for slides one to four. It is not held
     * in an array, so code that picks a slide by index must map each index to the right named
     * accessor itself.
     */
    public String getslideonenativemode() {
        return slideonenativemode;
    }

    public void setslideonenativemode(String slideonenativemode) {
        this.slideonenativemode = slideonenativemode;
    }
    public String getslidetwonativemode() {
        return slidetwonativemode;
    }

    public void setslidetwonativemode(String slidetwonativemode) {
        this.slidetwonativemode = slidetwonativemode;
    }

    public String getslidethreenativemode() {
        return slidethreenativemode;
    }

    public void setslidethreenativemode(String slidethreenativemode) {
        this.slidethreenativemode = slidethreenativemode;
    }

    public String getslidefournativemode() {
        return slidefournativemode;
    }

    public void setslidefournativemode(String slidefournativemode) {
        this.slidefournativemode = slidefournativemode;
    }

    /**
     * The next-button mode group also has four fields, one to four. These setters assign the
     * argument straight to the field in the same way as all the others.
     */
    public String getslideonenxtbtnmode() {
        return slideonenxtbtnmode;
    }

    public void setslideonenxtbtnmode(String slideonenxtbtnmode) {
        this.slideonenxtbtnmode =slideonenxtbtnmode;
    }

    public String getslidetwonxtbtnmode() {
        return slidetwonxtbtnmode;
    }

    public void setslidetwonxtbtnmode(String slidetwonxtbtnmode) {
        this.slidetwonxtbtnmode =slidetwonxtbtnmode;
    }

    public String getslidethreenxtbtnmode() {
        return slidethreenxtbtnmode;
    }

    public void setslidethreenxtbtnmode(String slidethreenxtbtnmode) {
        this.slidethreenxtbtnmode =slidethreenxtbtnmode;
    }

    public String getslidefournxtbtnmode() {
        return slidefournxtbtnmode;
    }

    public void setslidefournxtbtnmode(String slidefournxtbtnmode) {
        this.slidefournxtbtnmode =slidefournxtbtnmode;
    }

    /**
     * The skip-button mode group has only three fields, covering slides one to three. The native
     * and next-button groups each have four. A caller that maps slide indexes one to four onto
     * these fields finds no skip accessor for the fourth slide.
     */
    public String getslideoneskipbtnmode() {
        return slideoneskipbtnmode;
    }

    public void setslideoneskipbtnmode(String slideoneskipbtnmode) {
        this.slideoneskipbtnmode = slideoneskipbtnmode;
    }
    public String getslidetwoskipbtnmode() {
        return slidetwoskipbtnmode;
    }

    public void setslidetwoskipbtnmode(String slidetwoskipbtnmode) {
        this.slidetwoskipbtnmode = slidetwoskipbtnmode;
    }

    public String getslidethreeskipbtnmode() {
        return slidethreeskipbtnmode;
    }

    public void setslidethreeskipbtnmode(String slidethreeskipbtnmode) {
        this.slidethreeskipbtnmode = slidethreeskipbtnmode;
    }
    /**
     * chkvpnstartmode is a String like the other mode fields, not a flag type, and the class
     * attaches no meaning to its content.
     */
    public String getchkvpnstartmode() {
        return chkvpnstartmode;
    }

    public void setchkvpnstartmode(String chkvpnstartmode) {
        this.chkvpnstartmode = chkvpnstartmode;
    }
    /**
     * moreads_playstoreurl is a single stored string, independent of the fifteen playstoreurl_N
     * fields and of moreapps. Setting one of these leaves the others unchanged.
     */
    public String getmoreads_playstoreurl() {
        return moreads_playstoreurl;
    }

    public void setmoreads_playstoreurl(String moreads_playstoreurl) {
        this.moreads_playstoreurl = moreads_playstoreurl;
    }
    /**
     * This getter and its setter use a capitalized name after get and set, unlike most accessors
     * here. The Admob accessors near the end do the same. A search for a member by exact name must
     * match this spelling. Unlike every other getter in the class, this one returns Boolean.
     */
    public Boolean getCheck_localad() {
        return check_localad;
    }

    public void setCheck_localad(Boolean check_localad) {
        this.check_localad = check_localad;
    }

    /**
     * howusebackmode is a separate field from howtousenativeadmode and howtousebanneradmode, which
     * are declared later, even though the names are similar.
     */
    public String gethowusebackmode() {
        return howusebackmode;
    }

    public void sethowusebackmode(String howusebackmode) {
        this.howusebackmode = howusebackmode;
    }

    /**
     * wpimageclickmode, downloadunderbtnmode and savewpimgclickmode are plain independent strings.
     * wpvideoclickmode, declared much later, is another separate field and not part of this run.
     */
    public String getwpimageclickmode() {
        return wpimageclickmode;
    }

    public void setwpimageclickmode(String wpimageclickmode) {
        this.wpimageclickmode = wpimageclickmode;
    }

    public String getdownloadunderbtnmode() {
        return downloadunderbtnmode;
    }

    public void setdownloadunderbtnmode(String downloadunderbtnmode) {
        this.downloadunderbtnmode = downloadunderbtnmode;
    }

    public String getsavewpimgclickmode() {
        return savewpimgclickmode;
    }

    public void setsavewpimgclickmode(String savewpimgclickmode) {
        this.savewpimgclickmode = savewpimgclickmode;
    }

    /**
     * starttwobtnmode and startonebackmode are independent of each other and of startmorebtnmode,
     * which is declared further down.
     */
    public String getstarttwobtnmode() {
        return starttwobtnmode;
    }

    public void setstarttwobtnmode(String starttwobtnmode) {
        this.starttwobtnmode = starttwobtnmode;
    }
    public String getstartonebackmode() {
        return startonebackmode;
    }

    public void setstartonebackmode(String startonebackmode) {
        this.startonebackmode = startonebackmode;
    }

    /**
     * splashmode and app_openappmode are stored as plain text. No accessor here reads one of them
     * to decide anything about the other.
     */
    public String getsplashmode() {
        return splashmode;
    }

    public void setsplashmode(String splashmode) {
        this.splashmode = splashmode;
    }

    public String getapp_openappmode() {
        return app_openappmode;
    }

    public void setapp_openappmode(String app_openappmode) {
        this.app_openappmode = app_openappmode;
    }

    /**
     * mainnativemode and servernativemode are independent strings, separate from the later
     * mainaddatamode and serverdatamode fields that carry similar prefixes.
     */
    public String getmainnativemode() {
        return mainnativemode;
    }

    public void setmainnativemode(String mainnativemode) {
        this.mainnativemode = mainnativemode;
    }

    public String getservernativemode() {
        return servernativemode;
    }

    public void setservernativemode(String servernativemode) {
        this.servernativemode = servernativemode;
    }

    /**
     * mainbannermode is a separate field from mainbanneradmode, which is declared near the end.
     * Each has its own accessor pair, and writing one leaves the other untouched.
     */
    public String getmainbannermode() {
        return mainbannermode;
    }

    public void setmainbannermode(String mainbannermode) {
        this.mainbannermode = mainbannermode;
    }
    /**
     * serveractbannermode and exitbannermode sit alongside mainbannermode as three independent
     * banner-mode strings.
     */
    public String getserveractbannermode() {
        return serveractbannermode;
    }

    public void setserveractbannermode(String serveractbannermode) {
        this.serveractbannermode = serveractbannermode;
    }
    public String getexitbannermode() {
        return exitbannermode;
    }

    public void setexitbannermode(String exitbannermode) {
        this.exitbannermode = exitbannermode;
    }

    /**
     * connectvpnbtnmode and vpndisconnectbtnmode are two separate values. Updating the connect
     * value does not also update the disconnect value.
     */
    public String getconnectvpnbtnmode() {
        return connectvpnbtnmode;
    }

    public void setconnectvpnbtnmode(String connectvpnbtnmode) {
        this.connectvpnbtnmode = connectvpnbtnmode;
    }

    public String getvpndisconnectbtnmode() {
        return vpndisconnectbtnmode;
    }

    public void setvpndisconnectbtnmode(String vpndisconnectbtnmode) {
        this.vpndisconnectbtnmode = vpndisconnectbtnmode;
    }

    /**
     * listitemclickmode and downloaditemclickmode, declared later, are separate fields despite
     * their similar item-click naming.
     */
    public String getlistitemclickmode() {
        return listitemclickmode;
    }

    public void setlistitemclickmode(String listitemclickmode) {
        this.listitemclickmode = listitemclickmode;
    }

    /**
     * serverbackmode and selctcountrymode are kept with the names spelled as declared. Any caller
     * has to use these exact spellings.
     */
    public String getserverbackmode() {
        return serverbackmode;
    }

    public void setserverbackmode(String serverbackmode) {
        this.serverbackmode = serverbackmode;
    }

    public String getselctcountrymode() {
        return selctcountrymode;
    }

    public void setselctcountrymode(String selctcountrymode) {
        this.selctcountrymode = selctcountrymode;
    }

    /**
     * mainbackpressmode is separate from mainbackmode above. Both are independent of
     * wpmainbackpressmode.
     */
    public String getmainbackpressmode() {
        return mainbackpressmode;
    }

    public void setmainbackpressmode(String mainbackpressmode) {
        this.mainbackpressmode = mainbackpressmode;
    }

    public String getdownloaditemclickmode() {
        return downloaditemclickmode;
    }

    public void setdownloaditemclickmode(String downloaditemclickmode) {
        this.downloaditemclickmode = downloaditemclickmode;
    }

    /**
     * sevenbtnclickmode is a separate field from sevenbtnnativeadmode below. Each has its own
     * accessor pair.
     */
    public String getsevenbtnclickmode() {
        return sevenbtnclickmode;
    }

    public void setsevenbtnclickmode(String sevenbtnclickmode) {
        this.sevenbtnclickmode = sevenbtnclickmode;
    }

    /**
     * homebtnmode, copybtnmode, downloadbtnmode and historybtnmode are four independent
     * button-mode strings with no shared state.
     */
    public String gethomebtnmode() {
        return homebtnmode;
    }

    public void sethomebtnmode(String homebtnmode) {
        this.homebtnmode = homebtnmode;
    }

    public String getcopybtnmode() {
        return copybtnmode;
    }

    public void setcopybtnmode(String copybtnmode) {
        this.copybtnmode = copybtnmode;
    }

    public String getdownloadbtnmode() {
        return downloadbtnmode;
    }

    public void setdownloadbtnmode(String downloadbtnmode) {
        this.downloadbtnmode = downloadbtnmode;
    }

    public String gethistorybtnmode() {
        return historybtnmode;
    }

    public void sethistorybtnmode(String historybtnmode) {
        this.historybtnmode = historybtnmode;
    }

    /**
     * sevenbtnnativeadmode and whastappnativeadmode are stored as declared, including the spelling
     * of whastapp. Any lookup by name must use that spelling.
     */
    public String getsevenbtnnativeadmode() {
        return sevenbtnnativeadmode;
    }

    public void setsevenbtnnativeadmode(String sevenbtnnativeadmode) {
        this.sevenbtnnativeadmode = sevenbtnnativeadmode;
    }
    public String getwhastappnativeadmode() {
        return whastappnativeadmode;
    }

    public void setwhastappnativeadmode(String whastappnativeadmode) {
        this.whastappnativeadmode = whastappnativeadmode;
    }

    public String getstartmorebtnmode() {
        return startmorebtnmode;
    }

    public void setstartmorebtnmode(String startmorebtnmode) {
        this.startmorebtnmode = startmorebtnmode;
    }
    /**
     * nativecardads, bannerads and appiconads are single strings with no numeric suffix. They are
     * unrelated in code to the numbered banner_N and app groups that follow.
     */
    public String getnativecardads() {
        return nativecardads;
    }

    public void setnativecardads(String nativecardads) {
        this.nativecardads = nativecardads;
    }
    public String getbannerads() {
        return bannerads;
    }

    public void setbannerads(String bannerads) {
        this.bannerads = bannerads;
    }

    public String getappiconads() {
        return appiconads;
    }

    public void setappiconads(String appiconads) {
        this.appiconads = appiconads;
    }
    /**
     * The three check_qureka fields are independent strings for banner, native and inter. No
     * accessor combines them, so each one must be read on its own.
     */
    public String getcheck_qurekabannermode() {
        return check_qurekabannermode;
    }

    public void setcheck_qurekabannermode(String check_qurekabannermode) {
        this.check_qurekabannermode = check_qurekabannermode;
    }

    public String getcheck_qurekanativemode() {
        return check_qurekanativemode;
    }

    public void setcheck_qurekanativemode(String check_qurekanativemode) {
        this.check_qurekanativemode = check_qurekanativemode;
    }

    public String getcheck_qurekaintermode() {
        return check_qurekaintermode;
    }

    public void setcheck_qurekaintermode(String check_qurekaintermode) {
        this.check_qurekaintermode = check_qurekaintermode;
    }

    /**
     * banner_1 to banner_6 are six separate fields with no array behind them. Adding a seventh
     * needs a new field and a new accessor pair, and code that loops over the banners must name
     * each accessor explicitly.
     */
    public String getbanner_1() {
        return banner_1;
    }

    public void setbanner_1(String banner_1) {
        this.banner_1 = banner_1;
    }
    public String getbanner_2() {
        return banner_2;
    }

    public void setbanner_2(String banner_2) {
        this.banner_2 = banner_2;
    }
    public String getbanner_3() {
        return banner_3;
    }

    public void setbanner_3(String banner_3) {
        this.banner_3 = banner_3;
    }
    public String getbanner_4() {
        return banner_4;
    }

    public void setbanner_4(String banner_4) {
        this.banner_4 = banner_4;
    }
    public String getbanner_5() {
        return banner_5;
    }

    public void setbanner_5(String banner_5) {
        this.banner_5 = banner_5;
    }
    public String getbanner_6() {
        return banner_6;
    }

    public void setbanner_6(String banner_6) {
        this.banner_6 = banner_6;
    }
    /**
     * This starts the numbered app groups. For every suffix N from 1 to 15 the class holds
     * appname_N, iconurl_N, playstoreurl_N and check_localad_N, which makes sixty fields in all.
     * The class does nothing to keep the four members of a suffix consistent. Setting appname_3
     * alone, for example, leaves iconurl_3, playstoreurl_3 and check_localad_3 as they were,
     * possibly null.
     */
    public String getappname_1() {
        return appname_1;
    }

    public void setappname_1(String appname_1) {
        this.appname_1 = appname_1;
    }
    public String geticonurl_1() {
        return iconurl_1;
    }

    public void seticonurl_1(String iconurl_1) {
        this.iconurl_1 = iconurl_1;
    }
    public String getplaystoreurl_1() {
        return playstoreurl_1;
    }

    public void setplaystoreurl_1(String playstoreurl_1) {
        this.playstoreurl_1 = playstoreurl_1;
    }
    /**
     * check_localad_1 is a String, not a Boolean. A caller that treats it as on or off must
     * compare its text, which is different from the boxed check_localad field.
     */
    public String getcheck_localad_1() {
        return check_localad_1;
    }

    public void setcheck_localad_1(String check_localad_1) {
        this.check_localad_1 = check_localad_1;
    }
    /**
     * The check_localad_2 and check_localad_3 accessors come before appname_2, matching the order
     * in the field declaration. Source order therefore does not follow suffix grouping for
     * suffixes 1 to 3, but every suffix still has all four of its fields.
     */
    public String getcheck_localad_2() {
        return check_localad_2;
    }

    public void setcheck_localad_2(String check_localad_2) {
        this.check_localad_2 = check_localad_2;
    }
    public String getcheck_localad_3() {
        return check_localad_3;
    }

    public void setcheck_localad_3(String check_localad_3) {
        this.check_localad_3 = check_localad_3;
    }
    public String getappname_2() {
        return appname_2;
    }

    public void setappname_2(String appname_2) {
        this.appname_2 = appname_2;
    }
    public String geticonurl_2() {
        return iconurl_2;
    }

    public void seticonurl_2(String iconurl_2) {
        this.iconurl_2 = iconurl_2;
    }
    public String getplaystoreurl_2() {
        return playstoreurl_2;
    }

    public void setplaystoreurl_2(String playstoreurl_2) {
        this.playstoreurl_2 = playstoreurl_2;
    }
    public String getappname_3() {
        return appname_3;
    }

    public void setappname_3(String appname_3) {
        this.appname_3 = appname_3;
    }
    public String geticonurl_3() {
        return iconurl_3;
    }

    public void seticonurl_3(String iconurl_3) {
        this.iconurl_3 = iconurl_3;
    }
    public String getplaystoreurl_3() {
        return playstoreurl_3;
    }

    public void setplaystoreurl_3(String playstoreurl_3) {
        this.playstoreurl_3 = playstoreurl_3;
    }
    /**
     * From suffix 4 onward, each check_localad_N accessor pair comes just before that suffix's
     * appname_N, iconurl_N and playstoreurl_N pairs. The same order repeats through suffix 15.
     */
    public String getcheck_localad_4() {
        return check_localad_4;
    }

    public void setcheck_localad_4(String check_localad_4) {
        this.check_localad_4 = check_localad_4;
    }
    public String getappname_4() {
        return appname_4;
    }

    public void setappname_4(String appname_4) {
        this.appname_4 = appname_4;
    }
    public String geticonurl_4() {
        return iconurl_4;
    }

    public void seticonurl_4(String iconurl_4) {
        this.iconurl_4 = iconurl_4;
    }
    public String getplaystoreurl_4() {
        return playstoreurl_4;
    }

    public void setplaystoreurl_4(String playstoreurl_4) {
        this.playstoreurl_4 = playstoreurl_4;
    }
    public String getcheck_localad_5() {
        return check_localad_5;
    }

    public void setcheck_localad_5(String check_localad_5) {
        this.check_localad_5 = check_localad_5;
    }
    public String getappname_5() {
        return appname_5;
    }

    public void setappname_5(String appname_5) {
        this.appname_5 = appname_5;
    }
    public String geticonurl_5() {
        return iconurl_5;
    }

    public void seticonurl_5(String iconurl_5) {
        this.iconurl_5 = iconurl_5;
    }
    public String getplaystoreurl_5() {
        return playstoreurl_5;
    }

    public void setplaystoreurl_5(String playstoreurl_5) {
        this.playstoreurl_5 = playstoreurl_5;
    }
    /**
     * Suffix 6 follows the same four-field pattern. Its iconurl_6 and playstoreurl_6 are
     * independent of those for suffix 5, even when they hold identical text.
     */
    public String getcheck_localad_6() {
        return check_localad_6;
    }

    public void setcheck_localad_6(String check_localad_6) {
        this.check_localad_6 = check_localad_6;
    }

    public String getappname_6() {
        return appname_6;
    }

    public void setappname_6(String appname_6) {
        this.appname_6 = appname_6;
    }
    public String geticonurl_6() {
        return iconurl_6;
    }

    public void seticonurl_6(String iconurl_6) {
        this.iconurl_6 = iconurl_6;
    }
    public String getplaystoreurl_6() {
        return playstoreurl_6;
    }

    public void setplaystoreurl_6(String playstoreurl_6) {
        this.playstoreurl_6 = playstoreurl_6;
    }
    public String getcheck_localad_7() {
        return check_localad_7;
    }

    public void setcheck_localad_7(String check_localad_7) {
        this.check_localad_7 = check_localad_7;
    }
    public String getappname_7() {
        return appname_7;
    }

    public void setappname_7(String appname_7) {
        this.appname_7 = appname_7;
    }
    public String geticonurl_7() {
        return iconurl_7;
    }

    public void seticonurl_7(String iconurl_7) {
        this.iconurl_7 = iconurl_7;
    }

    public String getplaystoreurl_7() {
        return playstoreurl_7;
    }

    public void setplaystoreurl_7(String playstoreurl_7) {
        this.playstoreurl_7 = playstoreurl_7;
    }
    public String getcheck_localad_8() {
        return check_localad_8;
    }

    public void setcheck_localad_8(String check_localad_8) {
        this.check_localad_8 = check_localad_8;
    }
    public String getappname_8() {
        return appname_8;
    }

    public void setappname_8(String appname_8) {
        this.appname_8 = appname_8;
    }
    public String geticonurl_8() {
        return iconurl_8;
    }

    public void seticonurl_8(String iconurl_8) {
        this.iconurl_8 = iconurl_8;
    }
    public String getplaystoreurl_8() {
        return playstoreurl_8;
    }

    public void setplaystoreurl_8(String playstoreurl_8) {
        this.playstoreurl_8 = playstoreurl_8;
    }
    public String getcheck_localad_9() {
        return check_localad_9;
    }

    public void setcheck_localad_9(String check_localad_9) {
        this.check_localad_9 = check_localad_9;
    }
    public String getappname_9() {
        return appname_9;
    }

    public void setappname_9(String appname_9) {
        this.appname_9 = appname_9;
    }
    public String geticonurl_9() {
        return iconurl_9;
    }

    public void seticonurl_9(String iconurl_9) {
        this.iconurl_9 = iconurl_9;
    }
    public String getplaystoreurl_9() {
        return playstoreurl_9;
    }

    public void setplaystoreurl_9(String playstoreurl_9) {
        this.playstoreurl_9 = playstoreurl_9;
    }
    /**
     * Suffix 10 and higher use two-digit suffixes in the names. Code that builds names from an
     * index must use "10", not "010".
     */
    public String getcheck_localad_10() {
        return check_localad_10;
    }

    public void setcheck_localad_10(String check_localad_10) {
        this.check_localad_10 = check_localad_10;
    }
    public String getappname_10() {
        return appname_10;
    }

    public void setappname_10(String appname_10) {
        this.appname_10 = appname_10;
    }
    public String geticonurl_10() {
        return iconurl_10;
    }

    public void seticonurl_10(String iconurl_10) {
        this.iconurl_10 = iconurl_10;
    }
    public String getplaystoreurl_10() {
        return playstoreurl_10;
    }

    public void setplaystoreurl_10(String playstoreurl_10) {
        this.playstoreurl_10 = playstoreurl_10;
    }
    public String getcheck_localad_11() {
        return check_localad_11;
    }

    public void setcheck_localad_11(String check_localad_11) {
        this.check_localad_11 = check_localad_11;
    }
    public String getappname_11() {
        return appname_11;
    }

    public void setappname_11(String appname_11) {
        this.appname_11 = appname_11;
    }
    public String geticonurl_11() {
        return iconurl_11;
    }

    public void seticonurl_11(String iconurl_11) {
        this.iconurl_11 = iconurl_11;
    }
    public String getplaystoreurl_11() {
        return playstoreurl_11;
    }

    public void setplaystoreurl_11(String playstoreurl_11) {
        this.playstoreurl_11 = playstoreurl_11;
    }
    public String getcheck_localad_12() {
        return check_localad_12;
    }

    public void setcheck_localad_12(String check_localad_12) {
        this.check_localad_12 = check_localad_12;
    }

    public String getappname_12() {
        return appname_12;
    }

    public void setappname_12(String appname_12) {
        this.appname_12 = appname_12;
    }
    public String geticonurl_12() {
        return iconurl_12;
    }

    public void seticonurl_12(String iconurl_12) {
        this.iconurl_12 = iconurl_12;
    }
    public String getplaystoreurl_12() {
        return playstoreurl_12;
    }

    public void setplaystoreurl_12(String playstoreurl_12) {
        this.playstoreurl_12 = playstoreurl_12;
    }
    public String getcheck_localad_13() {
        return check_localad_13;
    }

    public void setcheck_localad_13(String check_localad_13) {
        this.check_localad_13 = check_localad_13;
    }

    public String getappname_13() {
        return appname_13;
    }

    public void setappname_13(String appname_13) {
        this.appname_13 = appname_13;
    }
    public String geticonurl_13() {
        return iconurl_13;
    }

    public void seticonurl_13(String iconurl_13) {
        this.iconurl_13 = iconurl_13;
    }
    public String getplaystoreurl_13() {
        return playstoreurl_13;
    }

    public void setplaystoreurl_13(String playstoreurl_13) {
        this.playstoreurl_13 = playstoreurl_13;
    }
    public String getcheck_localad_14() {
        return check_localad_14;
    }

    public void setcheck_localad_14(String check_localad_14) {
        this.check_localad_14 = check_localad_14;
    }
    public String getappname_14() {
        return appname_14;
    }

    public void setappname_14(String appname_14) {
        this.appname_14 = appname_14;
    }
    public String geticonurl_14() {
        return iconurl_14;
    }

    public void seticonurl_14(String iconurl_14) {
        this.iconurl_14 = iconurl_14;
    }
    public String getplaystoreurl_14() {
        return playstoreurl_14;
    }

    public void setplaystoreurl_14(String playstoreurl_14) {
        this.playstoreurl_14 = playstoreurl_14;
    }
    /**
     * Suffix 15 is the last group; no suffix 16 exists. A loop over app groups must stop at 15,
     * and extending the set means adding four fields and four accessor pairs, because there is no
     * collection to append to.
     */
    public String getcheck_localad_15() {
        return check_localad_15;
    }

    public void setcheck_localad_15(String check_localad_15) {
        this.check_localad_15 = check_localad_15;
    }

    public String getappname_15() {
        return appname_15;
    }

    public void setappname_15(String appname_15) {
        this.appname_15 = appname_15;
    }
    public String geticonurl_15() {
        return iconurl_15;
    }

    public void seticonurl_15(String iconurl_15) {
        this.iconurl_15 = iconurl_15;
    }
    public String getplaystoreurl_15() {
        return playstoreurl_15;
    }

    public void setplaystoreurl_15(String playstoreurl_15) {
        this.playstoreurl_15 = playstoreurl_15;
    }
    /**
     * serverdatamode and mainaddatamode are plain strings, separate from servernativemode and
     * mainnativemode declared earlier.
     */
    public String getserverdatamode() {
        return serverdatamode;
    }

    public void setserverdatamode(String serverdatamode) {
        this.serverdatamode = serverdatamode;
    }
    public String getmainaddatamode() {
        return mainaddatamode;
    }

    public void setmainaddatamode(String mainaddatamode) {
        this.mainaddatamode = mainaddatamode;
    }
    /**
     * taponenativemode and taponebannermode, declared a few pairs below, are independent fields
     * even though both are named after the same tap-one prefix.
     */
    public String gettaponenativemode() {
        return taponenativemode;
    }

    public void settaponenativemode(String taponenativemode) {
        this.taponenativemode = taponenativemode;
    }
    /**
     * howtousenativeadmode and howtousebanneradmode are two separate values, and neither is tied
     * to howusebackmode.
     */
    public String gethowtousenativeadmode() {
        return howtousenativeadmode;
    }

    public void sethowtousenativeadmode(String howtousenativeadmode) {
        this.howtousenativeadmode = howtousenativeadmode;
    }

    public String getmainbanneradmode() {
        return mainbanneradmode;
    }

    public void setmainbanneradmode(String mainbanneradmode) {
        this.mainbanneradmode = mainbanneradmode;
    }
    public String gettaponebannermode() {
        return taponebannermode;
    }

    public void settaponebannermode(String taponebannermode) {
        this.taponebannermode = taponebannermode;
    }

    /**
     * wpvideoclickmode is an independent string. It is declared and accessed here, apart from the
     * wpimageclickmode pair earlier in the class.
     */
    public String getwpvideoclickmode() {
        return wpvideoclickmode;
    }

    public void setwpvideoclickmode(String wpvideoclickmode) {
        this.wpvideoclickmode = wpvideoclickmode;
    }

    public String gethowtousebanneradmode() {
        return howtousebanneradmode;
    }

    public void sethowtousebanneradmode(String howtousebanneradmode) {
        this.howtousebanneradmode = howtousebanneradmode;
    }

    /**
     * exitnativeadmode is separate from exitbannermode, exitnomode and exityesmode. The class
     * keeps four distinct exit-related strings.
     */
    public String getexitnativeadmode() {
        return exitnativeadmode;
    }

    public void setexitnativeadmode(String exitnativeadmode) {
        this.exitnativeadmode = exitnativeadmode;
    }
    /**
     * The five Admob identifier fields are stored as raw strings with no format check. Their
     * accessors use the capitalized get and set spelling, like getCheck_localad, so callers must
     * match that exact case.
     */
    public String getAdmob_interid() {
        return admob_interid;
    }

    public void setAdmob_interid(String admob_interid) {
        this.admob_interid = admob_interid;
    }

    public String getAdmob_appid() {
        return admob_appid;
    }

    public void setAdmob_appid(String admob_appid) {
        this.admob_appid = admob_appid;
    }

    public String getAdmob_bannerid() {
        return admob_bannerid;
    }

    public void setAdmob_bannerid(String admob_bannerid) {
        this.admob_bannerid = admob_bannerid;
    }

    public String getAdmob_nativeid() {
        return admob_nativeid;
    }

    public void setAdmob_nativeid(String admob_nativeid) {
        this.admob_nativeid = admob_nativeid;
    }

    public String getAdmob_openadid() {
        return admob_openadid;
    }

    public void setAdmob_openadid(String admob_openadid) {
        this.admob_openadid = admob_openadid;
    }
    /**
     * privacypolicy and moreapps form the last accessor pairs. Like the URL fields above, they are
     * stored without any parsing, so a null or malformed value surfaces only where a caller uses
     * it.
     */
    public String getprivacypolicy() {
        return privacypolicy;
    }

    public void setprivacypolicy(String privacypolicy) {
        this.privacypolicy =privacypolicy;
    }
    public String getmoreapps() {
        return moreapps;
    }

    public void setmoreapps(String moreapps) {
        this.moreapps =moreapps;
    }
}
