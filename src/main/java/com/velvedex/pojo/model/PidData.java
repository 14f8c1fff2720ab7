/*
 * Maps the PidData XML with the Simple XML framework: the root holds Resp, DeviceInfo, Skey, Hmac
 * and Data, each optional so a partial block still parses, with the absent parts left null. The
 * nested types keep attributes and element text in private fields with no accessors, so values
 * move only through the framework's reading and writing.
 */
package com.velvedex.pojo.model;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;
import org.simpleframework.xml.Text;

import java.util.ArrayList;

/**
 * The PID_DATA XML an RD service returns from a fingerprint capture. It is read and written back
 * unchanged as the BiometricData sent to the server, so every part of the block is kept; unknown
 * vendor attributes and elements are skipped on read.
 */
@Root(name = "PidData", strict = false)
@Order(elements = {"Resp", "DeviceInfo", "Skey", "Hmac", "Data"})
public class PidData {

    // The Order above fixes the sequence in which these elements are written. With required=false
    // an absent element stays null, and a null element is left out on write.
    @Element(name = "Resp", required = false)
    private Resp resp;
    @Element(name = "DeviceInfo", required = false)
    private DeviceInfo deviceInfo;
    @Element(name = "Skey", required = false)
    private Skey skey;
    // Hmac is plain element text, so it is held as a String rather than a nested type.
    @Element(name = "Hmac", required = false)
    private String hmac;
    @Element(name = "Data", required = false)
    private Data data;

    @Root(name = "Resp", strict = false)
    public static class Resp {
        /**
         * Attribute names come from the field names, so renaming a field here changes the XML name
         * it reads and writes. The same holds for every attribute below.
         */
        @Attribute(required = false)
        private String errCode;
        @Attribute(required = false)
        private String errInfo;
        @Attribute(required = false)
        private String fCount;
        @Attribute(required = false)
        private String fType;
        @Attribute(required = false)
        private String iCount;
        @Attribute(required = false)
        private String iType;
        @Attribute(required = false)
        private String pCount;
        @Attribute(required = false)
        private String pType;
        @Attribute(required = false)
        private String nmPoints;
        @Attribute(required = false)
        private String qScore;
    }

    @Root(name = "DeviceInfo", strict = false)
    public static class DeviceInfo {
        @Attribute(required = false)
        private String dpId;
        @Attribute(required = false)
        private String rdsId;
        @Attribute(required = false)
        private String rdsVer;
        @Attribute(required = false)
        private String dc;
        @Attribute(required = false)
        private String mi;
        @Attribute(required = false)
        private String mc;
        /**
         * Reads an additional_info wrapper element whose children are Param entries. When the
         * wrapper is absent, the list stays null.
         */
        @ElementList(name = "additional_info", entry = "Param", required = false)
        private ArrayList<Param> additionalInfo;
    }

    @Root(name = "Param", strict = false)
    public static class Param {
        @Attribute(required = false)
        private String name;
        @Attribute(required = false)
        private String value;
    }

    @Root(name = "Skey", strict = false)
    public static class Skey {
        @Attribute(required = false)
        private String ci;
        /**
         * Text holds the element's body, read alongside the ci attribute. Data below pairs its
         * body with a type attribute the same way.
         */
        @Text(required = false)
        private String value;
    }

    @Root(name = "Data", strict = false)
    public static class Data {
        @Attribute(required = false)
        private String type;
        @Text(required = false)
        private String value;
    }
}
