package com.mitebex.integration.remedy.scriptobjects;

/**
 * A product of the catalog, filed under the tier-3 product categorization it was read with.
 */
public class Product {

	private ProductCategorizationTier tier;
	private String name;
	private String manufacturer;

	public Product(ProductCategorizationTier tier, String name, String manufacturer) {
		this.tier = tier;
		this.name = name;
		this.manufacturer = manufacturer;
	}

	public String getName() {
		return name;
	}

	public String toString() {
		return name + " (" + manufacturer + ", " + tier.getName() + ")";
	}
}
