/*
 * Builds a three-level service categorization tree from the rows of a web-service list response.
 * Each row adds or reuses a path from tier one to tier three, using the shared builders so that
 * equal names merge into one node. toString prints the tree as one line.
 */
package com.mitebex.integration.remedy.scriptobjects;

import java.util.ArrayList;
import java.util.List;

import org.dom4j.Node;

public class OpCategorizationTier extends CategorizationTier {

	public OpCategorizationTier() {

	}

	public OpCategorizationTier(String name) {
		super(name);
	}

	public OpCategorizationTier(OpCategorizationTier parentTier, String name){
		this.setParentTier(parentTier);
		this.setName(name);
	}

	/**
	 * A row with empty tier one is skipped, and an empty tier two stops that row at tier one.
	 * Reused tiers have their tier number set again. Rows are merged by exact name, so tiers
	 * differing only in case stay apart.
	 */
	public static List<OpCategorizationTier> buildTiers(String prefix, Node response) throws Exception {

		List<OpCategorizationTier> opCategorizationTiers = new ArrayList<OpCategorizationTier>();
		List<?> listValues = response.selectNodes(prefix + ":getListValues");
		for(Object o : listValues) {
			if(o instanceof Node) {
				Node row = (Node) o;
				Node tierOne = row.selectSingleNode(prefix + ":Service_Categorization_Tier_1");
				Node tierTwo = row.selectSingleNode(prefix + ":Service_Categorization_Tier_2");
				Node tierThree = row.selectSingleNode(prefix + ":Service_Categorization_Tier_3");

				if(hasContent(tierOne)) {
					OpCategorizationTier tier = buildTopTier(opCategorizationTiers,
							tierOne.getText(), OpCategorizationTier.class);
					tier.setTierNumber(1);

					if(hasContent(tierTwo)){
						tier = buildChildTier(tier,
								tierTwo.getText(), OpCategorizationTier.class);
						tier.setTierNumber(2);

						if(hasContent(tierThree)) {
							tier = buildChildTier(tier,
									tierThree.getText(), OpCategorizationTier.class);
							tier.setTierNumber(3);

						}
					}
				}
			}
		}

		return opCategorizationTiers;
	}

	/**
	 * Recursive. For example, A with child B with child C prints "A >> B >> C| ". Each tier-three
	 * node ends with "| ", which separates sibling branches.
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
