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
 *         &lt;element name="cruise_id" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="collate_code" type="{http://www.w3.org/2001/XMLSchema}string"/>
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
    "cruiseId",
    "collateCode"
})
@XmlRootElement(name = "getRecordByIDRequest")
public class GetRecordByIDRequest {

    // propOrder fixes cruise_id before collate_code on the wire, so reordering the fields in Java
    // does not change that order, but editing propOrder does.
    @XmlElement(name = "cruise_id", required = true)
    protected String cruiseId;
    // Both identifiers are required, and the pair is sent together in one request.
    @XmlElement(name = "collate_code", required = true)
    protected String collateCode;

    /**
     * Gets the value of the cruiseId property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCruiseId() {
        return cruiseId;
    }

    /**
     * Sets the value of the cruiseId property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCruiseId(String value) {
        this.cruiseId = value;
    }

    /**
     * Gets the value of the collateCode property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCollateCode() {
        return collateCode;
    }

    /**
     * Sets the value of the collateCode property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCollateCode(String value) {
        // Stored without checks, so empty or null values pass through.
        this.collateCode = value;
    }

}
