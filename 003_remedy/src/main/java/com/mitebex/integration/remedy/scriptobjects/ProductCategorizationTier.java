/*
 * Builds a three-level product categorization tree and attaches products to it, then finds
 * products by tier names and a name pattern. buildTiers merges rows into the tree through the
 * shared builders. searchProducts walks it with the wildcard search of the base class and filters
 * the products of the chosen tier-three node.
 */
package com.mitebex.integration.remedy.scriptobjects;

import java.util.ArrayList;
import java.util.List;

import org.dom4j.Node;

public class ProductCategorizationTier extends CategorizationTier {

	/**
	 * As filled by buildTiers, a tier-one node holds every product beneath it, a tier-three node
	 * holds its own, and tier two holds none.
	 */
	private List<Product> products;

	public ProductCategorizationTier() {

	}

	public ProductCategorizationTier(String name) {
		super(name);
	}

	public ProductCategorizationTier(ProductCategorizationTier parentTier, String name){
		this.setParentTier(parentTier);
		this.setName(name);
	}

	public static List<ProductCategorizationTier> buildTiers(String prefix, Node response)
			throws Exception {

		List<ProductCategorizationTier> productCategorizationTiers =
				new ArrayList<ProductCategorizationTier>();
		List<?> listValues = response.selectNodes(prefix + ":getListValues");
		for(Object o : listValues) {
			if(o instanceof Node) {
				Node row = (Node) o;

				Node tierOne = row.selectSingleNode(prefix + ":Product_Categorization_Tier_1");
				Node tierTwo = row.selectSingleNode(prefix + ":Product_Categorization_Tier_2");
				Node tierThree = row.selectSingleNode(prefix + ":Product_Categorization_Tier_3");
				Node productName = row.selectSingleNode(prefix + ":Product_Name");
				Node manufName = row.selectSingleNode(prefix + ":Manufacturer");

				if(hasContent(tierOne)) {
					ProductCategorizationTier t1 = buildTopTier(productCategorizationTiers,
							tierOne.getText(), ProductCategorizationTier.class);
					t1.setTierNumber(1);

					if (hasContent(tierTwo)) {
						ProductCategorizationTier t2 = buildChildTier(t1, tierTwo.getText(),
								ProductCategorizationTier.class);
						t2.setTierNumber(2);

						if (hasContent(tierThree)) {
							ProductCategorizationTier t3 = buildChildTier(t2, tierThree.getText(),
									ProductCategorizationTier.class);

							t3.setTierNumber(3);

							// A product needs both name and manufacturer. The same object goes
							// into both lists; duplicate rows add duplicate products.
							if (hasContent(productName) && hasContent(manufName)) {
								Product product = new Product(t3, productName.getText(), manufName.getText());
								t1.getProducts().add(product);
								t3.getProducts().add(product);
							}

						}
					}
				}

			}
		}


		return productCategorizationTiers;
	}

	/**
	 * Needs exactly three tier names, otherwise null. getTiers descends through the first match
	 * for each of the first two names, matching the third as a pattern. Only a tier whose name
	 * then equals the third exactly is used, so "Lap%" finds no "Laptop" tier. With no such tier
	 * the result is an empty list.
	 */
	public static List<Product> searchProducts(List<CategorizationTier> pcTiers,
			List<String> searchTiers, String searchName) {

		if(searchTiers.size() != 3) {
			return null;
		}

		List<String> t1t2 = new ArrayList<String>();
		t1t2.add(searchTiers.get(0));
		t1t2.add(searchTiers.get(1));
		List<CategorizationTier> t1t2Matched = getTiers(pcTiers, t1t2, searchTiers.get(2));

		for(int i = 0; i < t1t2Matched.size(); i++) {
			ProductCategorizationTier tier = (ProductCategorizationTier) t1t2Matched.get(i);
			if(tier.getName().equals(searchTiers.get(2))) {
				return tier.getProductsMatching(searchName);
			}
		}
		return new ArrayList<Product>();
	}

	/**
	 * The pattern must match the whole name, with % as a wildcard; for example "Lap%" matches
	 * "Laptop" but not "MyLaptop".
	 */
	protected List<Product> getProductsMatching(String searchName) {
		List<Product> result = new ArrayList<Product>();
		for(Product p : this.getProducts()) {

			String remedySearch = remedySearchToRegex(searchName);
			if(p.getName().matches(remedySearch)){
				result.add(p);
			}

		}
		return result;
	}

	/**
	 * Products follow the children, wrapped in list brackets and ended with "| ".
	 */
	public String toString() {
		StringBuilder result = new StringBuilder();

		result.append(this.getName());


		for(CategorizationTier child: this.getChildTiers()) {
			result.append(" >> ");
			result.append(child.toString());
		}

		if (this.getProducts().size() > 0) {
			result.append(" >> ");
			result.append(this.getProducts().toString());
			result.append("| ");
		}

		return result.toString();
	}

	public List<Product> getProducts() {
		if (products == null) {
			products = new ArrayList<Product>();
		}
		return products;
	}

	public void setProduct(List<Product> products) {
		this.products = products;
	}


}
