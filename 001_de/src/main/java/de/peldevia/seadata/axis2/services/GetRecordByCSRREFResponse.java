package de.peldevia.seadata.axis2.services;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for anonymous complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="getRecordByCSRREFResult" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "getRecordByCSRREFResult"
})
@XmlRootElement(name = "getRecordByCSRREFResponse")
public class GetRecordByCSRREFResponse {

    // This field maps to a same-named element, so its name must match the response schema.
    protected String getRecordByCSRREFResult;

    /**
     * Gets the value of the getRecordByCSRREFResult property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getGetRecordByCSRREFResult() {
        return getRecordByCSRREFResult;
    }

    /**
     * Sets the value of the getRecordByCSRREFResult property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setGetRecordByCSRREFResult(String value) {
        // The record is returned as an unparsed string.
        this.getRecordByCSRREFResult = value;
    }

}
