package de.peldevia.seadata.axis2.services;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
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
 *         &lt;element ref="{}csrref"/>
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
    "csrref"
})
@XmlRootElement(name = "getRecordByCSRREFRequest")
public class GetRecordByCSRREFRequest {

    // The element is named csrref after the field and is marked as required in the schema.
    @XmlElement(required = true)
    protected String csrref;

    /**
     * Gets the value of the csrref property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCsrref() {
        return csrref;
    }

    /**
     * Sets the value of the csrref property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCsrref(String value) {
        // No validation is done, and the value is sent as set.
        this.csrref = value;
    }

}
