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
 *         &lt;element name="edmo_code" type="{http://www.w3.org/2001/XMLSchema}string"/>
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
    "edmoCode"
})
@XmlRootElement(name = "getListByEdmoCodeRequest")
public class GetListByEdmoCodeRequest {

    // The XML element is named edmo_code while the Java field is edmoCode, so renaming the field
    // leaves the wire name unchanged. The element is required, but null is still accepted locally.
    @XmlElement(name = "edmo_code", required = true)
    protected String edmoCode;

    /**
     * Gets the value of the edmoCode property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getEdmoCode() {
        return edmoCode;
    }

    /**
     * Sets the value of the edmoCode property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setEdmoCode(String value) {
        // No validation is done here, and null or empty values go out unchanged.
        this.edmoCode = value;
    }

}
