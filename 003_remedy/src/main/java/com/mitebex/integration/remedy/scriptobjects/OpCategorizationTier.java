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

	/**
	 * This (own type, String) signature is what buildChildTier looks up by reflection.
	 */
	public OpCategorizationTier(OpCategorizationTier parentTier, String name){
		this.setParentTier(parentTier);
		this.setName(name);
	}

	/**
	 * Each getListValues row adds the path tier 1 > 2 > 3, merged with existing tiers by exact
	 * name. A deeper tier is used only when all shallower ones have text, so rows with an empty
	 * tier 1 are skipped.
	 */
	public static List<OpCategorizationTier> buildTiers(String prefix, Node response) throws Exception {

		List<OpCategorizationTier> opCategorizationTiers = new ArrayList<OpCategorizationTier>();
		List<?> listValues = response.selectNodes(prefix + ":getListValues");
		for(Object o : listValues) {
			if(o instanceof Node) {
				Node v = (Node) o;
				Node tierOne = v.selectSingleNode(prefix + ":Service_Categorization_Tier_1");
				Node tierTwo = v.selectSingleNode(prefix + ":Service_Categorization_Tier_2");
				Node tierThree = v.selectSingleNode(prefix + ":Service_Categorization_Tier_3");

				if(hasContent(tierOne)) {
					OpCategorizationTier t1 = buildTopTier(opCategorizationTiers,
							tierOne.getText(), OpCategorizationTier.class);
					// Tier numbers are set again on reused tiers for every row that reaches them.
					t1.setTierNumber(1);

					if(hasContent(tierTwo)){
						t1 = buildChildTier(t1,
								tierTwo.getText(), OpCategorizationTier.class);
						t1.setTierNumber(2);

						if(hasContent(tierThree)) {
							t1 = buildChildTier(t1,
									tierThree.getText(), OpCategorizationTier.class);
							t1.setTierNumber(3);

						}
					}
				}
			}
		}

		return opCategorizationTiers;
	}

	/**
	 * Renders the subtree depth-first with " >> " before each child and "| " after each tier-3
	 * node.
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
