/*
 * Builds a three-level resolution categorization tree from the rows of a web-service list
 * response, reading the G1, G2 and G3 elements of each row. Rows share paths through the
 * base-class builders, so equal names at the same level merge into one node. toString prints the
 * tree as one line.
 */
package com.mitebex.integration.remedy.scriptobjects;

import java.util.ArrayList;
import java.util.List;

import org.dom4j.Node;

public class ResolutionCategorizationTier extends CategorizationTier {

	public ResolutionCategorizationTier() {

	}

	public ResolutionCategorizationTier(String name) {
		super(name);
	}

	public ResolutionCategorizationTier(ResolutionCategorizationTier parentTier, String name) {
		this.setParentTier(parentTier);
		this.setName(name);
	}

	/**
	 * A row with empty G1 is skipped, and an empty G2 stops that row at tier one. Reused tiers
	 * keep their place in the tree and have their tier number set again. Names are merged only
	 * when they are exactly equal.
	 */
	public static List<ResolutionCategorizationTier> buildTiers(String prefix, Node response)
			throws Exception {

		List<ResolutionCategorizationTier> categorizationTiers =
				new ArrayList<ResolutionCategorizationTier>();
		List<?> listValues = response.selectNodes(prefix + ":getListValues");
		for(Object o : listValues) {
			if(o instanceof Node) {
				Node row = (Node) o;

				Node tierOne = row.selectSingleNode(prefix + ":G1");
				Node tierTwo = row.selectSingleNode(prefix + ":G2");
				Node tierThree = row.selectSingleNode(prefix + ":G3");

				if(hasContent(tierOne)) {
					ResolutionCategorizationTier tier = buildTopTier(categorizationTiers,
							tierOne.getText(), ResolutionCategorizationTier.class);
					tier.setTierNumber(1);

					if(hasContent(tierTwo)){
						tier = buildChildTier(tier,
								tierTwo.getText(), ResolutionCategorizationTier.class);
						tier.setTierNumber(2);

						if(hasContent(tierThree)) {
							tier = buildChildTier(tier,
									tierThree.getText(), ResolutionCategorizationTier.class);
							tier.setTierNumber(3);

						}
					}
				}
			}
		}

		return categorizationTiers;
	}

	/**
	 * Recursive. For example, A with child B with child C prints "A >> B >> C| ". Each tier-three
	 * node ends with "| " to mark the end of its branch.
	 */
	public String toString() {

		StringBuilder result = new StringBuilder();

		result.append(this.getName());


		for(CategorizationTier child: this.getChildTiers()) {
			result.append(" >> ");
			result.append(child.toString());
		}


		if (this.getTierNumber() == 3) {
			result.append("| ");
		}

		return result.toString();

	}

}
