// Stand-in for Hextended Staves' item registry; only the mixin's target.
package abilliontrillionstars.hextended.registry;

public class LanisHextendedStavesItems {
}
