#!/usr/bin/env python3
"""Writes the score tables of com.mirozo.cvtarget.R.raw into the directory given as argument:
name.txt holds width*height comma-separated cells, row-major, for the straightened sheet image
(the quad of the outer corners of its four markers). A cell is the value the parser gives the zone
there; shapes are painted in order, later ones on top. Usage: score_tables.py OUT_DIR"""
import os
import sys

P, L, W = (386, 550), (550, 386), (1100, 386)


class Table:
    def __init__(self, size):
        self.w, self.h = size
        self.rows = [[0] * self.w for _ in range(self.h)]

    def _spans(self, y0, y1, xs, v):
        for y in range(max(0, int(y0)), min(self.h - 1, int(y1)) + 1):
            s = xs(y)
            if s:
                a, b = max(0, int(round(s[0]))), min(self.w - 1, int(round(s[1])))
                if a <= b:
                    self.rows[y][a:b + 1] = [v] * (b - a + 1)
        return self

    def rect(self, x0, y0, x1, y1, v):
        return self._spans(y0, y1, lambda y: (x0, x1), v)

    def ellipse(self, cx, cy, rx, ry, v):
        def xs(y):
            t = 1 - ((y - cy) / ry) ** 2
            return (cx - rx * t ** 0.5, cx + rx * t ** 0.5) if t >= 0 else None
        return self._spans(cy - ry, cy + ry, xs, v)

    def rhombus(self, cx, cy, rx, ry, v):
        return self._spans(cy - ry, cy + ry, lambda y: (cx - rx * (1 - abs(y - cy) / ry), cx + rx * (1 - abs(y - cy) / ry)), v)

    def rings(self, cx, cy, r, lo, ry=None):
        """Rings lo..10 equally spaced inside radius r (ry: vertical radius of the outer ring)."""
        ry = ry or r
        n = 11 - lo
        for k in range(lo, 11):
            f = (11 - k) / n
            self.ellipse(cx, cy, r * f, ry * f, k)
        return self

    def figure(self, cx, top, v, s=1.0):
        """A person: head and body."""
        self.ellipse(cx, top + 55 * s, 42 * s, 52 * s, v)
        return self.rect(cx - 65 * s, top + 105 * s, cx + 65 * s, top + 360 * s, v)

    def ipsc(self, cx, cy, d, s=1.0):
        """Zones D, C, A of one figure: values d, d-1, d-2."""
        for v, (rx, ry) in ((d, (70, 100)), (d - 1, (45, 68)), (d - 2, (20, 34))):
            self.rect(cx - rx * s, cy - ry * s, cx + rx * s, cy + ry * s, v)
        return self

    def rhombi(self, centers, rx, ry):
        """Regions k = 1..3 with zones D, C, A: values 3k, 3k-1, 3k-2."""
        for k, (cx, cy) in enumerate(centers, 1):
            for v, f in ((3 * k, 1), (3 * k - 1, 0.66), (3 * k - 2, 0.33)):
                self.rhombus(cx, cy, rx * f, ry * f, v)
        return self

    def text(self):
        return ",".join(",".join(map(str, r)) for r in self.rows)


def jiechi(head):
    """Hostage 1 held by a gangster whose head (rings 4-10) shows at head = (x, y, r)."""
    return Table(P).figure(193, 120, 1, 1.35).rings(head[0], head[1], head[2], 4)


def jy(hit, invalid):
    t = Table(P)
    for x in invalid:
        t.figure(x, 110, 2, 0.8)
    for x in hit:
        t.figure(x, 110, 1, 0.8)
    return t


def bottles():
    t = Table(L).rect(40, 260, 510, 330, 6)
    for k in range(1, 6):
        x = 5 + 90 * k
        t.rect(x - 22, 150, x + 22, 258, k).rect(x - 8, 110, x + 8, 150, k)
    return t


def heads():
    t = Table(W)
    for k in range(1, 6):
        t.ellipse(130 + 210 * (k - 1), 193, 70, 90, k)
    return t


TABLES = {
    # rings 4-10
    "annulus_target_table": lambda: Table((500, 550)).rings(250, 275, 210, 4),
    "annulus_two_target_table": lambda: Table(W).rings(275, 193, 165, 4).rings(825, 193, 165, 4),
    "cs_annulus_table": lambda: Table(P).rings(193, 275, 160, 4),
    "half_target_table": lambda: Table(P).figure(193, 70, 4, 1.4).rings(193, 330, 110, 5),
    "bd_head_table": lambda: Table(L).rings(275, 193, 230, 4, 165),
    "bd_head_color_table": lambda: Table(L).ellipse(275, 193, 240, 175, 4).rings(275, 175, 200, 5, 140),
    # BD silhouettes: 3 (thorax) or 4 (body) is the figure outside its colour zones
    "bd_base_color_thorax_table": lambda: Table(P).figure(193, 60, 3, 1.3).ellipse(193, 300, 80, 60, 1).ellipse(193, 300, 40, 30, 2),
    "bd_base_color_body_table": lambda: Table(P).figure(193, 60, 4, 1.3).ellipse(193, 130, 35, 40, 1)
        .ellipse(193, 290, 70, 55, 2).ellipse(193, 420, 60, 45, 3),
    "spd_table": lambda: Table(P).ellipse(110, 140, 55, 55, 1).ellipse(276, 140, 55, 55, 2).ellipse(193, 275, 55, 55, 3)
        .ellipse(110, 410, 55, 55, 4).ellipse(276, 410, 55, 55, 5),
    # Mozambique: torso outside 5, edge 6, centre 7; head edge 8, centre 9
    "mozambique_target_table": lambda: Table(P).rect(83, 220, 303, 500, 5).rect(118, 250, 268, 450, 6)
        .rect(153, 290, 233, 400, 7).ellipse(193, 130, 60, 75, 8).ellipse(193, 130, 30, 38, 9),
    # hostage: gangster body 3, arrest zone 6, hostage 5, kill zone (gangster head) 9
    "hostage_target_table": lambda: Table(P).rect(230, 200, 330, 520, 3).rect(300, 230, 345, 330, 6)
        .figure(160, 110, 5, 1.2).ellipse(280, 125, 40, 50, 9),
    # ZhanWoNu: body 4, head zones C 3, B 2, A 1
    "gaoshizaomiao_table": lambda: Table(P).figure(193, 65, 4, 1.5).ellipse(193, 148, 55, 66, 3)
        .ellipse(193, 148, 34, 41, 2).ellipse(193, 148, 15, 18, 1),
    # three gangsters: tyre 1, plate 2, glass 3, right gangster behind glass 4 / head 5,
    # hostage behind glass 6 / head 7, middle gangster 8, left gangster 9
    "three_gangster_table": lambda: Table(L).rect(190, 150, 510, 215, 3).rect(400, 150, 470, 215, 4)
        .ellipse(435, 120, 28, 34, 5).rect(220, 150, 290, 215, 6).ellipse(255, 120, 28, 34, 7)
        .ellipse(345, 175, 26, 32, 8).rect(315, 207, 375, 285, 8).rect(320, 295, 370, 315, 2)
        .ellipse(230, 330, 35, 35, 1).ellipse(470, 330, 35, 35, 1).figure(80, 55, 9, 0.75),
    # bottles 1-5 standing on the table 6
    "bottle_target_table": bottles,
    # heads 1-5
    "group_head_target_table": heads,
    # prison: hit 1, invalid 2
    "jy_target_table1": lambda: jy([193], []),
    "jy_target_table2": lambda: jy([110], [276]),
    "jy_target_table3": lambda: jy([276], [110]),
    "jy_target_table4": lambda: jy([193], []).ellipse(193, 440, 60, 60, 2),
    # hijack: hostage 1 (second hostage 2), gangster head rings 4-10
    "jiechi_lefthead_table": lambda: jiechi((95, 140, 48)),
    "jiechi_tophead_table": lambda: jiechi((193, 70, 45)),
    "jiechi_righthead_table": lambda: jiechi((291, 140, 48)),
    "jiechi_hostage_table": lambda: jiechi((300, 330, 40)),
    "jiechi_twohostage_table": lambda: Table(L).figure(150, 20, 1, 1.0).figure(400, 20, 2, 1.0).rings(275, 110, 45, 4),
    # rhombus regions 1-3, zones A/C/D = 3k-2, 3k-1, 3k
    "rhombus_table": lambda: Table(P).rhombi([(193, 120), (193, 275), (193, 430)], 110, 70),
    "rhombus_table2": lambda: Table(L).rhombi([(110, 193), (275, 193), (440, 193)], 75, 120),
    "rhombus_table3": lambda: Table(L).rhombi([(140, 120), (410, 120), (275, 280)], 90, 70),
    # resist: figure 1 zones 1-3, figure 2 zones 4-6, hostage 7, wall 8
    "resist_table1": lambda: Table(P).ipsc(193, 150, 3).ipsc(193, 420, 6, 0.9).rect(0, 250, 385, 300, 8).ellipse(300, 430, 45, 55, 7),
    "resist_table2": lambda: Table(P).ipsc(100, 290, 3, 0.9).ipsc(286, 290, 6, 0.9).rect(183, 150, 203, 549, 8).ellipse(193, 85, 40, 48, 7),
    "resist_table3": lambda: Table(P).ipsc(193, 275, 3).ipsc(300, 95, 6, 0.6).ellipse(140, 370, 50, 60, 7).rect(0, 470, 385, 549, 8),
    "resist_table4": lambda: Table(P).rect(0, 0, 150, 549, 8).ipsc(270, 150, 3, 0.9).ipsc(270, 410, 6, 0.9).ellipse(270, 280, 35, 35, 7),
    "resist_table5": lambda: Table(L).ipsc(120, 180, 3).ipsc(430, 180, 6).ellipse(275, 180, 50, 60, 7).rect(0, 330, 549, 385, 8),
}


def main():
    out = sys.argv[1]
    os.makedirs(out, exist_ok=True)
    for name, make in TABLES.items():
        with open(os.path.join(out, name + ".txt"), "w") as f:
            f.write(make().text())


if __name__ == "__main__":
    main()
